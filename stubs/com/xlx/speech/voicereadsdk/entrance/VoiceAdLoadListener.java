// Stand-in for the voice-read SDK's load listener.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadError(int code, String msg);

    /** readRatio and step of the read on offer, and the reads the user has left. */
    void onAdLoadSuccess(float readRatio, int step, int surplusReadNum);
}
