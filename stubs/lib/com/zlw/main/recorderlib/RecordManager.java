/*
 * Stands in for com.zlw.main.recorderlib.RecordManager of the zlw audio recorder library (not
 * served by the registries here). Written from the app's callers: it records 16-bit mono PCM with
 * android.media.AudioRecord on its own thread, hands each chunk to the data listener, and on stop
 * writes the take as a WAV file (extension .wav, whatever format was asked for: no MP3 encoder is
 * served) into the record directory and hands it to the result listener on the main thread.
 */
package com.zlw.main.recorderlib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig();
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordDataListener dataListener;
    private Application context;

    private volatile RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    private ByteArrayOutputStream pcm;
    private Thread worker;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void changeRecordDir(String dir) {
        config.setRecordDir(dir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        this.dataListener = listener;
    }

    public synchronized void start() {
        if (state == RecordHelper.RecordState.RECORDING || state == RecordHelper.RecordState.PAUSE) {
            return;
        }
        pcm = new ByteArrayOutputStream();
        setState(RecordHelper.RecordState.RECORDING);
        startWorker();
    }

    public synchronized void pause() {
        if (state == RecordHelper.RecordState.RECORDING) {
            setState(RecordHelper.RecordState.PAUSE);
            joinWorker();
        }
    }

    public synchronized void resume() {
        if (state == RecordHelper.RecordState.PAUSE) {
            setState(RecordHelper.RecordState.RECORDING);
            startWorker();
        }
    }

    public synchronized void stop() {
        if (state != RecordHelper.RecordState.RECORDING && state != RecordHelper.RecordState.PAUSE) {
            return;
        }
        setState(RecordHelper.RecordState.STOP);
        joinWorker();
        File file;
        try {
            file = writeWav(pcm.toByteArray());
        } catch (IOException e) {
            setState(RecordHelper.RecordState.IDLE);
            RecordStateListener l = stateListener;
            if (l != null) {
                main.post(() -> l.onError(e.getMessage()));
            }
            return;
        }
        setState(RecordHelper.RecordState.FINISH);
        RecordResultListener l = resultListener;
        if (l != null) {
            main.post(() -> l.onResult(file));
        }
        setState(RecordHelper.RecordState.IDLE);
    }

    private void setState(RecordHelper.RecordState newState) {
        state = newState;
        RecordStateListener l = stateListener;
        if (l != null) {
            main.post(() -> l.onStateChange(newState));
        }
    }

    @SuppressLint("MissingPermission")
    private void startWorker() {
        int rate = config.getSampleRate();
        worker = new Thread(() -> {
            int min = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int size = Math.max(min, rate / 10 * 2);
            AudioRecord record = null;
            try {
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size);
                record.startRecording();
                byte[] buffer = new byte[size];
                while (state == RecordHelper.RecordState.RECORDING) {
                    int n = record.read(buffer, 0, buffer.length);
                    if (n > 0) {
                        byte[] chunk = new byte[n];
                        System.arraycopy(buffer, 0, chunk, 0, n);
                        synchronized (pcm) {
                            pcm.write(chunk, 0, n);
                        }
                        RecordDataListener l = dataListener;
                        if (l != null) {
                            l.onData(chunk);
                        }
                    } else {
                        Thread.sleep(20);
                    }
                }
            } catch (RuntimeException | InterruptedException e) {
                RecordStateListener l = stateListener;
                if (l != null) {
                    main.post(() -> l.onError(String.valueOf(e.getMessage())));
                }
            } finally {
                if (record != null) {
                    try {
                        record.stop();
                    } catch (RuntimeException ignored) {
                        // never started
                    }
                    record.release();
                }
            }
        }, "record-manager");
        worker.start();
    }

    private void joinWorker() {
        Thread t = worker;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        worker = null;
    }

    private File writeWav(byte[] data) throws IOException {
        String dirPath = config.getRecordDir();
        File dir = dirPath != null ? new File(dirPath)
                : new File(context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "record");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        int rate = config.getSampleRate();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + data.length).put(new byte[]{'W', 'A', 'V', 'E'});
        header.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        header.put(new byte[]{'d', 'a', 't', 'a'}).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(data);
        }
        return file;
    }
}
