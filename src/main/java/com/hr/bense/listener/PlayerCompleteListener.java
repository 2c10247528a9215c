/*
 * Callback that receives the Android MediaPlayer in its completion method.
 */
package com.hr.bense.listener;

import android.media.MediaPlayer;

public interface PlayerCompleteListener {
    void onCompletion(MediaPlayer mediaPlayer);

}
