/*
 * Stands in for com.chivox.aiengine.EvalResultListener of the Chivox speech-evaluation SDK (not
 * served here): the callbacks of one evaluation session.
 */
package com.chivox.aiengine;

public interface EvalResultListener {
    void onError(String tokenId, EvalResult result);

    void onEvalResult(String tokenId, EvalResult result);

    void onBinResult(String tokenId, EvalResult result);

    void onVad(String tokenId, EvalResult result);

    void onSoundIntensity(String tokenId, EvalResult result);

    void onOther(String tokenId, EvalResult result);
}
