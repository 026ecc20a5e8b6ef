/*
 * Lists mini-program build types, each carrying the integer that launchMiniProgram copies into the
 * request's miniprogramType field.
 */
package app.share;

public enum MiniProgramType {
    MINIPTOGRAM_TYPE_RELEASE(0),
    MINIPROGRAM_TYPE_TEST(1),
    MINIPROGRAM_TYPE_PREVIEW(2);

    private int value;

    MiniProgramType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
