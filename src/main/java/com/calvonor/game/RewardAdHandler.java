/*
 * A finished ad adds 10 to the stored bling count; receive and failure callbacks do nothing.
 */
package com.calvonor.game;

import com.ixtebex.shootbubble.shared.SharedPreferenceObject;
import com.calvonor.handler.AdHandler;

public class RewardAdHandler implements AdHandler {
    @Override
    public void onReceiveAd() {

    }

    @Override
    public void onFailedToReceiveAd() {

    }

    @Override
    public void onFinishAd() {
        SharedPreferenceObject.ChangeBling(10);
    }
}
