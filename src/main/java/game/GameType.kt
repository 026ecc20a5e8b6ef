package game

/**
 * The games a config can be loaded for, with the package each one is installed under.
 */
enum class GameType(val packageName: String) {
    /** 和平精英 */
    GAME_FOR_PEACE("com.tencent.tmgp.pubgmhd"),

    /** 和平精英国际版 */
    GAME_FOR_PEACE_INTERNATIONAL("com.tencent.ig"),

    /** 暗区突围 */
    GAME_FOR_ARENA_BREAKOUT("com.tencent.mf.uam")
}
