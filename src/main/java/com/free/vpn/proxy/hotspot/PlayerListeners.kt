package com.free.vpn.proxy.hotspot

import android.media.MediaPlayer

/** Releases the sound player of JsonStreamObserver.playRawResource once the sound has played. */
class CompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}

/** Resets and releases the sound player when playing fails, as playRawResource does on IOException. */
class ErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mp.reset()
        mp.release()
        return true
    }
}
