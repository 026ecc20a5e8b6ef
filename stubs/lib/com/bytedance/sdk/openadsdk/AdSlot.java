// Stand-in for the Pangle/CSJ ad SDK's AdSlot: the request settings the app builds. The stand-in
// uses only the ad count and the express view size.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final int adCount;
    private final float expressWidth;
    private final float expressHeight;

    private AdSlot(Builder b) {
        adCount = b.adCount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    int getAdCount() {
        return adCount;
    }

    float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public static final class Builder {
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        /**
         * The code id is dropped in this stub, unlike the SDK's AdSlot, which keeps it for the
         * request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            this.expressWidth = widthDp;
            this.expressHeight = heightDp;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
