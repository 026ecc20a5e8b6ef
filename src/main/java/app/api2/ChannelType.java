/*
 * Associates each of the four channel constants with a fixed string code, returned by getValue.
 */
package app.api2;

public enum ChannelType {
    ANDROID_QQ("qq"),
    ANDROID_WX("wx"),
    IOS_QQ("ios_qq"),
    IOS_WX("ios_wx");

    private final String value;

    private ChannelType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
