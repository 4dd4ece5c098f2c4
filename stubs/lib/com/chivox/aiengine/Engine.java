/*
 * Stands in for com.chivox.aiengine.Engine of the Chivox speech-evaluation SDK (not served by the
 * registries here; its cloud service cannot be reached). Written from the app's caller
 * (ChivoxManager): a session gets its reference text from the request params and its audio
 * (16-bit mono PCM, 16 kHz) from feed(); stop() scores that audio against the text and answers one
 * last result in the JSON shape ChivoxRt reads. The scores are computed, never fixed: the text is
 * laid over the recording's time line, each character scores by how much of its slice is voiced
 * (20 ms frames above an RMS threshold), integrity by the voiced time against the time the text
 * needs, fluency by the long pauses inside the speech. The fed audio is kept as a WAV file, which
 * is the result's recFilePath and audioUrl.
 */
package com.chivox.aiengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Engine {
    private static final int RATE = 16000;
    private static final int FRAME = RATE / 50;
    private static final double VOICED_RMS = 500;
    private static final double SECONDS_PER_CHAR = 0.25;

    public interface CreateCallback {
        void onSuccess(Engine engine);

        void onFail(RetValue retValue);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final File dir;
    private Session session;

    private Engine(Context context) {
        dir = new File(context.getCacheDir(), "aiengine");
    }

    /**
     * The cfg is not read, and onSuccess runs at once, before create returns, so onFail is never
     * called here; the SDK sets its engine up from cfg first and can answer through onFail.
     */
    public static void create(Context context, JSONObject cfg, CreateCallback callback) {
        callback.onSuccess(new Engine(context));
    }

    private static final class Session {
        String tokenId;
        String refText;
        String coreType;
        boolean fed;
        EvalResultListener listener;
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    }

    /**
     * For an InnerRecorder source nothing records in this stub, so the session holds only what
     * feed() is given, and stop() scores it as silence when nothing was fed; the SDK records from
     * the microphone itself for that source.
     */
    public synchronized RetValue start(Context context, AudioSrc audioSrc, StringBuilder tokenId, JSONObject params, EvalResultListener listener) {
        JSONObject request = params.optJSONObject("request");
        if (request == null || request.optString("refText", "").isEmpty()) {
            return new RetValue(60001, "refText missing");
        }
        Session s = new Session();
        s.tokenId = UUID.randomUUID().toString().replace("-", "");
        s.refText = request.optString("refText");
        s.coreType = request.optString("coreType");
        s.fed = audioSrc instanceof AudioSrc.OuterFeed;
        s.listener = listener;
        session = s;
        tokenId.append(s.tokenId);
        return RetValue.ok();
    }

    public synchronized RetValue feed(byte[] data, int size) {
        if (session == null) {
            return new RetValue(60002, "no session");
        }
        session.pcm.write(data, 0, Math.min(size, data.length));
        return RetValue.ok();
    }

    public synchronized RetValue stop() {
        Session s = session;
        session = null;
        if (s == null) {
            return new RetValue(60002, "no session");
        }
        byte[] audio = s.pcm.toByteArray();
        String path;
        String text;
        try {
            path = writeWav(audio);
            text = score(s, audio, path).toString();
        } catch (IOException | JSONException e) {
            EvalResult error = new EvalResult("{\"error\":\"" + e.getMessage() + "\"}", null, true);
            main.post(() -> s.listener.onError(s.tokenId, error));
            return RetValue.ok();
        }
        EvalResult result = new EvalResult(text, path, true);
        main.post(() -> s.listener.onEvalResult(s.tokenId, result));
        return RetValue.ok();
    }

    public synchronized void cancel() {
        session = null;
    }

    public synchronized void destroy() {
        session = null;
    }

    private JSONObject score(Session s, byte[] audio, String path) throws JSONException {
        int samples = audio.length / 2;
        int frames = samples / FRAME;
        boolean[] voiced = new boolean[frames];
        ByteBuffer buf = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN);
        int voicedFrames = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = 0; i < FRAME; i++) {
                double v = buf.getShort((f * FRAME + i) * 2);
                sum += v * v;
            }
            voiced[f] = Math.sqrt(sum / FRAME) > VOICED_RMS;
            if (voiced[f]) voicedFrames++;
        }
        List<String> chars = new ArrayList<>();
        s.refText.codePoints().filter(Character::isLetterOrDigit)
                .forEach(cp -> chars.add(new String(Character.toChars(cp))));
        int n = Math.max(1, chars.size());

        JSONArray words = new JSONArray();
        int sumScore = 0;
        for (int i = 0; i < chars.size(); i++) {
            int from = frames * i / n;
            int to = Math.max(from + 1, frames * (i + 1) / n);
            int on = 0;
            for (int f = from; f < Math.min(to, frames); f++) if (voiced[f]) on++;
            int score = frames == 0 ? 0 : (int) Math.round(100.0 * on / (to - from));
            sumScore += score;
            JSONObject w = new JSONObject();
            w.put("char", chars.get(i));
            w.put("chn_char", chars.get(i));
            w.put("start", from * 20);
            w.put("end", to * 20);
            w.put("dur", (to - from) * 20);
            w.put("score", score);
            w.put("overall", score);
            w.put("pron", score);
            w.put("tone", score);
            w.put("tonescore", score);
            w.put("phn", score);
            w.put("is_err", score < 60 ? 1 : 0);
            words.put(w);
        }
        int pron = sumScore / n;
        double voicedSec = voicedFrames * 0.02;
        int integrity = (int) Math.round(100 * Math.min(1.0, voicedSec / (n * SECONDS_PER_CHAR)));
        int pauses = 0;
        int first = -1, last = -1;
        for (int f = 0; f < frames; f++) if (voiced[f]) { if (first < 0) first = f; last = f; }
        int run = 0;
        for (int f = Math.max(first, 0); f <= last; f++) {
            if (!voiced[f]) { run++; } else { if (run >= 25) pauses++; run = 0; }
        }
        int fluency = voicedFrames == 0 ? 0 : Math.max(0, 100 - 10 * pauses) * integrity / 100;
        int overall = (int) Math.round(0.5 * pron + 0.3 * integrity + 0.2 * fluency);

        JSONObject detail = new JSONObject();
        detail.put("chn_text", s.refText);
        detail.put("overall", pron);
        detail.put("pron", pron);
        detail.put("tone", pron);
        detail.put("phn", pron);
        detail.put("start", 0);
        detail.put("end", frames * 20);
        detail.put("words", words);

        JSONObject fluencyObj = new JSONObject();
        fluencyObj.put("overall", fluency);
        fluencyObj.put("pause", pauses);
        fluencyObj.put("speed", voicedSec == 0 ? 0 : (int) Math.round(n * 60 / voicedSec));

        JSONObject charsObj = new JSONObject();
        charsObj.put("chn_input", s.refText);

        JSONObject result = new JSONObject();
        result.put("overall", overall);
        result.put("pron", pron);
        result.put("tone", pron);
        result.put("phn", pron);
        result.put("accuracy", pron);
        result.put("integrity", integrity);
        result.put("fluency", fluencyObj);
        result.put("chars", charsObj);
        result.put("rank", 100);
        result.put("wavetime", frames * 20);
        result.put("details", new JSONArray().put(detail));

        JSONObject request = new JSONObject();
        request.put("refText", s.refText);
        request.put("coreType", s.coreType);
        request.put("tokenId", s.tokenId);
        JSONObject params = new JSONObject();
        params.put("request", request);

        JSONObject root = new JSONObject();
        root.put("tokenId", s.tokenId);
        root.put("recordId", s.tokenId);
        root.put("eof", 1);
        root.put("audioUrl", "file://" + path);
        root.put("result", result);
        root.put("params", params);
        return root;
    }

    private String writeWav(byte[] data) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "eval_" + System.currentTimeMillis() + ".wav");
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + data.length).put(new byte[]{'W', 'A', 'V', 'E'});
        header.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put(new byte[]{'d', 'a', 't', 'a'}).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(data);
        }
        return file.getPath();
    }
}
