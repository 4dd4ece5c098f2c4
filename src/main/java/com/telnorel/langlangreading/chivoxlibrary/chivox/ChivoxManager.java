/*
 * Wraps an evaluation Engine from the aiengine library and runs cloud speech evaluations against a
 * reference text. init builds a JSON configuration and passes it to Engine.create. The engine is
 * stored in aiEngine only from the create callback, so the start methods need that callback to
 * have succeeded, since getAiEngine() returns null until then. Three entry points open a session.
 * start records from the microphone into a timestamped wav file. startOutAudioSrc reads a local
 * file and feeds it in chunks within one call. startFeedAudioSrc opens a session that the caller
 * fills through feedAudioSrc and closes with stopFeedAudioSrc. Final results are parsed with
 * fastjson and handed to the registered MyResultListener.
 */
package com.telnorel.langlangreading.chivoxlibrary.chivox;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.chivox.aiengine.AudioSrc;
import com.chivox.aiengine.Engine;
import com.chivox.aiengine.EvalResult;
import com.chivox.aiengine.EvalResultListener;
import com.chivox.aiengine.RetValue;

import java.io.File;
import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

public class ChivoxManager {
    /**
     * Receives final results and errors; while it is null, results are only logged. The anonymous
     * engine listeners read this field each time they fire, so replacing it affects sessions
     * already running.
     */
    MyResultListener myResultListener;
    private String TAG = "ChivoxVeb";
    public Engine aiEngine = null;
    public Context context;
    /**
     * Drives the read loop in startOutAudioSrc: set true only after the engine accepted the
     * session, cleared at end of file and again in the finally block.
     */
    private volatile boolean running = false;

    /**
     * Builds the engine config from the provision and VAD resource files extracted by
     * AIEngineHelper, a profiling log path and cloud settings. Any exception while building it
     * returns before Engine.create, which leaves aiEngine null.
     */
    public void init(Context context){
        this.context = context;
        JSONObject cfgObject = new JSONObject();
        try {
            cfgObject.put("appKey", "YOUR_APP_KEY");
            cfgObject.put("secretKey", "YOUR_SECRET_KEY");
            String provisionPath = AIEngineHelper.extractResourceOnce(context, "aiengine.provision", false);
            String vadResPath = AIEngineHelper.extractResourceOnce(context, "vad.0.13.bin", false);
            String prfPath = AIEngineHelper.getFilesDir(context).getPath() + "/Log.txt";
            cfgObject.put("provision", provisionPath);

            JSONObject vadObject = new JSONObject();
            vadObject.put("enable", 1);
            vadObject.put("res", vadResPath);
            vadObject.put("speechLowSeek", 50);
            // 16000 matches the sample rate used by every audio and recorder setting in this
            // class.
            vadObject.put("sampleRate", 16000);
            vadObject.put("strip", 0);
            cfgObject.put("vad", vadObject);

            JSONObject profObject = new JSONObject();
            profObject.put("enable", 1);
            profObject.put("output", prfPath);
            cfgObject.put("prof", profObject);

            JSONObject cloudObject = new JSONObject();
            cloudObject.put("enable", 1);
            cloudObject.put("protocol", 1);
            cloudObject.put("connectTimeout", 5);
            cloudObject.put("serverTimeout", 30);
            cfgObject.put("cloud", cloudObject);
        }catch (Exception e){
            Log.e(TAG, "init config error", e);
            return;
        }

        // Only onSuccess stores the engine; onFail only logs errId, so aiEngine stays null and
        // later start calls get no engine.
        Engine.create(context, cfgObject, new Engine.CreateCallback() {
            @Override
            public void onSuccess(Engine engine) {
                aiEngine = engine;
                Log.d("veb","aiEngine onSuccess");
            }

            @Override
            public void onFail(RetValue retValue) {
                Log.e("veb","aiEngine onFail:"+retValue.errId);
            }
        });
    }

    public void initAiRecorder(){
    }


    public Engine getAiEngine() {
        return aiEngine;
    }
    //销毁引擎资源
    public void onDestory(){
        // Cancelling before destroying abandons any session still in progress. The call does
        // nothing if the engine was never created, and aiEngine is not cleared, so getAiEngine
        // still returns the destroyed instance.
        if (aiEngine != null) {
            aiEngine.cancel();
            aiEngine.destroy();
        }
    }
    /**
     * Microphone session: VAD is on with refDuration 3, and audio is described as 16 kHz mono
     * 16-bit wav compressed with speex for upload. The request scores strRef with core type
     * CortypePredRaw and asks for a URL of the uploaded audio. The recording is also saved locally
     * to a new file from getAviFile. The session ends through stop().
     */
    public void start(String strRef){
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("coreProvideType", "cloud");

            JSONObject vadObject = new JSONObject();
            vadObject.put("vadEnable", 1);
            vadObject.put("refDuration", 3);
            paramsObject.put("vad", vadObject);

            JSONObject appObject = new JSONObject();
            appObject.put("userId", "this-is-userid");
            paramsObject.put("app", appObject);

            JSONObject audioObject = new JSONObject();
            audioObject.put("audioType", "wav");
            audioObject.put("channel", 1);
            audioObject.put("sampleBytes", 2);
            audioObject.put("sampleRate", 16000);
            audioObject.put("compress", "speex");
            paramsObject.put("audio", audioObject);

            JSONObject requestObject = new JSONObject();
            requestObject.put("coreType", Config.CortypePredRaw);
            requestObject.put("refText", strRef);
            requestObject.put("attachAudioUrl", 1);

            JSONObject resultObject = new JSONObject();

            JSONObject detailObject = new JSONObject();
            detailObject.put("gop_adjust", 0);
            detailObject.put("word", 1);
            detailObject.put("ext_cur_wrd", 1);
            resultObject.put("details", detailObject);
            requestObject.put("result", resultObject);
            paramsObject.put("request", requestObject);
        } catch (JSONException e) {
            return;
        }
        // Sample width and rate mirror the audio object above: 2 bytes per sample at 16000 Hz.
        AudioSrc.InnerRecorder recorder = new AudioSrc.InnerRecorder();
        recorder.recordParam.sampleBytes = 2;
        recorder.recordParam.sampleRate = 16000;
        getFilesDir(context);
        File dumpFile = new File(getAviFile(context));
        Log.e(TAG,"file"+dumpFile);
        recorder.recordParam.saveFile = dumpFile;

        // The engine receives this builder for the session token, so the log on the next line
        // always prints it empty.
        final StringBuilder tokenId = new StringBuilder();
        Log.e(TAG,"tokenId"+ tokenId);
        Log.e(TAG,"aiengine"+getAiEngine());
        getAiEngine().start(context, recorder, tokenId, paramsObject, new EvalResultListener() {


            @Override
            public void onError(String s, EvalResult evalResult) {
                Log.e(TAG,"recordonError"+evalResult.text());

            }

            @Override
            public void onEvalResult(String s, EvalResult evalResult) {
                // Only the last result is forwarded; intermediate results are only logged. s is
                // the session token, and the result text must parse as a JSON object for the
                // fastjson cast to hold.
                if (myResultListener != null && evalResult.isLast()){
                    myResultListener.onEvalResult(evalResult.recFilePath(),s,(com.alibaba.fastjson.JSONObject) JSON.parse(evalResult.text()));
                }
                Log.e(TAG,"recordEvalResult"+evalResult);
                Log.e(TAG,"recordEvalResult.recFilePath:"+evalResult.recFilePath());
                Log.e(TAG,"recordEvalResult.text:"+evalResult.text());


            }

            @Override
            public void onBinResult(String s, EvalResult evalResult) {
                Log.e(TAG,"onBinResult"+evalResult);
                Log.e(TAG,"onBinResult.recFilePath:"+evalResult.recFilePath());
                Log.e(TAG,"onBinResult.text:"+evalResult.text());

            }

            @Override
            public void onVad(String s, EvalResult evalResult) {
                Log.e(TAG,"onVad"+evalResult);
                Log.e(TAG,"onVad.recFilePath:"+evalResult.recFilePath());
                Log.e(TAG,"onVad.text:"+evalResult.text());

            }

            @Override
            public void onSoundIntensity(String s, EvalResult evalResult) {
                Log.e(TAG,"onSoundIntensity"+evalResult);
                Log.e(TAG,"onSoundIntensity.recFilePath:"+evalResult.recFilePath());
                Log.e(TAG,"onSoundIntensity.text:"+evalResult.text());

            }

            @Override
            public void onOther(String s, EvalResult evalResult) {
                Log.e(TAG,"onOther"+evalResult);
                Log.e(TAG,"onOther.recFilePath:"+evalResult.recFilePath());
                Log.e(TAG,"onOther.text:"+evalResult.text());

            }
        });
    }

    public void stopAudio(){

    }

    /**
     * Blocking file evaluation on the calling thread. VAD is off with refDuration 10, audio is
     * declared as mp3, and rank is 100. The file's raw bytes are fed in chunks and the session is
     * stopped before returning, so the final result arrives through onEvalResult.
     */
    public void startOutAudioSrc(String strRef,String _inputAudioName){
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("coreProvideType", "cloud");

            JSONObject vadObject = new JSONObject();
            vadObject.put("vadEnable", 0);
            vadObject.put("refDuration", 10);
            paramsObject.put("vad", vadObject);

            JSONObject appObject = new JSONObject();
            appObject.put("userId", "this-is-userid");
            paramsObject.put("app", appObject);

            JSONObject audioObject = new JSONObject();
            audioObject.put("audioType", "mp3");
            audioObject.put("channel", 1);
            audioObject.put("sampleBytes", 2);
            audioObject.put("sampleRate", 16000);
            paramsObject.put("audio", audioObject);

            JSONObject requestObject = new JSONObject();
            requestObject.put("coreType", Config.CortypePredRaw);
            requestObject.put("refText", strRef);
            requestObject.put("rank", 100);
            requestObject.put("attachAudioUrl", 1);

            JSONObject resultObject = new JSONObject();

            JSONObject detailObject = new JSONObject();
            detailObject.put("gop_adjust", 0);
            detailObject.put("word", 1);
            detailObject.put("ext_cur_wrd", 1);
            resultObject.put("details", detailObject);
            requestObject.put("result", resultObject);
            paramsObject.put("request", requestObject);
        } catch (JSONException e) {
            return;
        }

        // OuterFeed makes the engine take audio only from feed() calls instead of recording it.
        AudioSrc.OuterFeed audio = new AudioSrc.OuterFeed();
        final StringBuilder tokenId = new StringBuilder();
        RetValue ret = getAiEngine().start(context, audio, tokenId, paramsObject, new EvalResultListener() {

            @Override
            public void onEvalResult(String tokenId, EvalResult result) {
                if (myResultListener != null && result.isLast()){
                    myResultListener.onEvalResult(result.recFilePath(),tokenId,(com.alibaba.fastjson.JSONObject) JSON.parse(result.text()));
                }
                Log.e(TAG,"OutAudiorecordEvalResult"+result);
                Log.e(TAG,"OutAudiorecordEvalResult.recFilePath:"+result.recFilePath());
                Log.e(TAG,"OutAudiorecordEvalResult.text:"+result.text());
            }

            @Override
            public void onVad(String s, EvalResult evalResult) {

            }

            @Override
            public void onBinResult(String s, EvalResult evalResult) {

            }

            @Override
            public void onSoundIntensity(String s, EvalResult evalResult) {

            }

            @Override
            public void onOther(String s, EvalResult evalResult) {
                Log.e(TAG,"onOther"+evalResult);
                Log.e(TAG,"onOther.recFilePath:"+evalResult.recFilePath());
                Log.e(TAG,"onOther.text:"+evalResult.text());

            }

            @Override
            public void onError(String tokenId, EvalResult result) {
                // An engine error cancels the session without notifying myResultListener.
                getAiEngine().cancel();
            }
        });
        // If the engine rejects the session, the method returns before opening the file, so no
        // feed or stop happens.
        if (ret.errId != 0) {
            Log.e(TAG,"start error"+ret.errId);
            return;
        }

        running = true;
        // 缓冲区至少 3200 字节
        int bufSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufSize <= 3200) {
            bufSize = 3200;
        }

        byte[] buffer = new byte[bufSize];

        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile=new RandomAccessFile(_inputAudioName,"r");
            while (running) {
                // The last read can return fewer bytes than the buffer holds, so lenBuf rather
                // than buffer.length is passed to feed. A return of -1 marks end of file.
                int lenBuf=randomAccessFile.read(buffer, 0,buffer.length);
                if (lenBuf == -1) {
                    running = false;
                    break;
                }
                // ret is overwritten on every chunk, so only the final feed result is examined
                // after the loop.
                ret = getAiEngine().feed(buffer, lenBuf);
            }

            // Only the errId from the final feed is checked; an earlier failed feed does not stop
            // the loop.
            if (ret.errId != 0) {
                Log.e(TAG,"feed error"+ret.errId);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on normal end, on the early return above and after an
            // exception. It clears the flag, closes the file and calls stop, which ends the
            // session.
            running = false;
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            getAiEngine().stop();
        }
    }

    /**
     * Shared by startFeedAudioSrc, feedAudioSrc and stopFeedAudioSrc. It stays null until the
     * first startFeedAudioSrc, and feedAudioSrc treats null as no session started.
     */
    RetValue ret;
    /**
     * Opens a streaming session and returns right away. Parameters match startOutAudioSrc except
     * that the audio type is wav. The caller then passes chunks to feedAudioSrc and finishes with
     * stopFeedAudioSrc.
     */
    public void startFeedAudioSrc(String strRef,String _inputAudioName){
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("coreProvideType", "cloud");

            JSONObject vadObject = new JSONObject();
            vadObject.put("vadEnable", 0);
            vadObject.put("refDuration", 10);
            paramsObject.put("vad", vadObject);

            JSONObject appObject = new JSONObject();
            appObject.put("userId", "this-is-userid");
            paramsObject.put("app", appObject);

            JSONObject audioObject = new JSONObject();
            audioObject.put("audioType", "wav");
            audioObject.put("channel", 1);
            audioObject.put("sampleBytes", 2);
            audioObject.put("sampleRate", 16000);
            paramsObject.put("audio", audioObject);

            JSONObject requestObject = new JSONObject();
            requestObject.put("coreType", Config.CortypePredRaw);
            requestObject.put("refText", strRef);
            requestObject.put("rank", 100);
            requestObject.put("attachAudioUrl", 1);

            JSONObject resultObject = new JSONObject();

            JSONObject detailObject = new JSONObject();
            detailObject.put("gop_adjust", 0);
            detailObject.put("word", 1);
            detailObject.put("ext_cur_wrd", 1);
            resultObject.put("details", detailObject);
            requestObject.put("result", resultObject);
            paramsObject.put("request", requestObject);
        } catch (JSONException e) {
            return;
        }

        AudioSrc.OuterFeed audio = new AudioSrc.OuterFeed();
        final StringBuilder tokenId = new StringBuilder();
        ret = getAiEngine().start(context, audio, tokenId, paramsObject, new EvalResultListener() {

            @Override
            public void onEvalResult(String tokenId, EvalResult result) {
                if (myResultListener != null && result.isLast()){
                    myResultListener.onEvalResult(result.recFilePath(),tokenId,(com.alibaba.fastjson.JSONObject) JSON.parse(result.text()));
                }
                Log.e(TAG,"feedOutAudiorecordEvalResult"+result);
                Log.e(TAG,"feedOutAudiorecordEvalResult.recFilePath:"+result.recFilePath());
                Log.e(TAG,"feedOutAudiorecordEvalResult.text:"+result.text());
            }

            @Override
            public void onVad(String s, EvalResult evalResult) {

            }

            @Override
            public void onBinResult(String s, EvalResult evalResult) {

            }

            @Override
            public void onSoundIntensity(String s, EvalResult evalResult) {

            }

            @Override
            public void onOther(String s, EvalResult evalResult) {
                Log.e(TAG,"onOther"+evalResult);
                Log.e(TAG,"onOther.recFilePath:"+evalResult.recFilePath());
                Log.e(TAG,"onOther.text:"+evalResult.text());

            }

            @Override
            public void onError(String tokenId, EvalResult result) {
                // The listener gets a fixed error text and the session token before the session is
                // cancelled.
                if (myResultListener != null){
                    myResultListener.onEvalError(tokenId,"异常");

                }
                getAiEngine().cancel();
            }
        });
        // A rejected start is only logged. ret still holds the failed value and is non-null, so a
        // later feedAudioSrc passes its check and calls feed.
        if (ret.errId != 0) {
            Log.e(TAG,"start error"+ret.errId);
            return;
        }


    }

    /**
     * Feeds the whole array and stores the result in ret. Once any startFeedAudioSrc has run, ret
     * stays non-null, even after a stop.
     */
    public void feedAudioSrc(byte[] bytes){
        if (ret == null){
            Log.e(TAG,"start error null");
            return;
        }
        ret = getAiEngine().feed(bytes, bytes.length);
    }
    public  void stopFeedAudioSrc(){
        // Stopping ends the streamed session, and the final result then arrives through
        // onEvalResult with isLast set.
        ret = getAiEngine().stop();
        if (ret.errId != 0) {
            Log.i(TAG, "stop_errorid" + ret.errId);
            return;
        }
    }

    /**
     * Ends a microphone session from start. The local ret shadows the field, so this call leaves
     * the check in feedAudioSrc unchanged.
     */
    public void stop(){
        RetValue ret = getAiEngine().stop();
        if (ret.errId != 0) {
            Log.i(TAG, "stop_errorid" + ret.errId);
            return;
        }
    }

    public File getFilesDir(Context context) {
        // Uses external Android/data/<package>/files when storage is mounted and creates it if
        // missing. It falls back to the internal files directory when storage is not mounted or
        // the directory still does not exist after mkdirs.
        File rootFsDir = android.os.Environment.MEDIA_MOUNTED.
                equals(android.os.Environment.getExternalStorageState())
                ? new File(android.os.Environment.getExternalStorageDirectory(),"Android/data/" + context.getApplicationInfo().packageName + "/files")
                : null;
        if (rootFsDir != null) {
            if (!rootFsDir.exists()) {
                rootFsDir.mkdirs();
            }
        }
        return (rootFsDir == null || !rootFsDir.exists())
                ? context.getFilesDir() : rootFsDir;
    }
    public String getAviFile(Context context){
        // A clock reading of 12345 ms gives <dir>/12345test.wav. Every name therefore ends in
        // test.wav, the suffix delAviFile matches.
        String filepath = getFilesDir(context).getAbsolutePath() + "/"+System.currentTimeMillis()+"test.wav";
        Log.d("Test", "wav file path: " + filepath);
        return filepath;
    }
    public void delAviFile(Context context){
        // Removes the recordings whose names end with test.wav in that directory.
        File[] files = getFilesDir(context).listFiles();
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // deleted.
        if (files != null){
            for (File file : files){
                if (file.getName().endsWith("test.wav")){
                    file.delete();
                }
            }
        }
    }

    public MyResultListener getMyResultListener() {
        return myResultListener;
    }

    public void setMyResultListener(MyResultListener myResultListener) {
        this.myResultListener = myResultListener;
    }
}
