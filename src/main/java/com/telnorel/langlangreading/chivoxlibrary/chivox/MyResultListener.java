/*
 * Callback contract for ChivoxManager clients, which implement onEvalError and onEvalResult.
 * ChivoxManager calls only these two methods; the four default methods do nothing and are never
 * called by it.
 */
package com.telnorel.langlangreading.chivoxlibrary.chivox;

import com.alibaba.fastjson.JSONObject;
import com.chivox.aiengine.EvalResult;

public interface MyResultListener {

    default void onVad(String tokenId, EvalResult result){

    }

    default void onBinResult(String tokenId, EvalResult result){

    }

    default void onSoundIntensity(String tokenId, EvalResult result){

    }

    default void onOther(String tokenId, EvalResult result) {

    }


    void  onEvalError(String tokenId, String error);

    void onEvalResult(String recFilePath,String tokenId,JSONObject result);


}
