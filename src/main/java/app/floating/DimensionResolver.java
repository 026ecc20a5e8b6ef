package app.floating;

import android.content.Context;

/**
 * 尺寸解析器接口
 */
public interface DimensionResolver {

    /**
     * 解析尺寸值
     *
     * @param context Context
     * @return 解析后的尺寸值
     */
    int resolve(Context context);
}
