// Stand-in for the voice-read SDK's AdSlot: the resource (position) asked for and the user.
package com.xlx.speech.voicereadsdk.bean;

public class AdSlot {
    public final String mediaUserId;
    public final String resourceId;

    private AdSlot(String mediaUserId, String resourceId) {
        this.mediaUserId = mediaUserId;
        this.resourceId = resourceId;
    }

    public static class Builder {
        private String mediaUserId;
        private String resourceId;

        public Builder mediaUserId(String mediaUserId) {
            this.mediaUserId = mediaUserId;
            return this;
        }

        public Builder resourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mediaUserId, resourceId);
        }
    }
}
