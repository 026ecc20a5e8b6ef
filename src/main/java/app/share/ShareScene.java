/*
 * Lists share targets, each carrying the integer scene code copied into a send request;
 * WeChatShare checks timeline support only for SHARE_2_CIRCLE_OF_FRIENDS.
 */
package app.share;

public enum ShareScene {
    SHARE_2_SESSION(0),
    SHARE_2_CIRCLE_OF_FRIENDS(1),
    SHARE_2_FAVORITE(2),
    SHARE_2_QQ_SESSION(90),
    SHARE_2_QQ_ZONE(91),
    SHARE_2_HZ_APP(92);

    private int value;

    ShareScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
