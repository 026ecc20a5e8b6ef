/*
 * Rewrites the end state of a load-more MotionLayout so that the loading icon and the "load more"
 * text form a packed horizontal chain. The icon is square, sized by xlx_voice_dp_12 and vertically
 * aligned with the text. The text's size is set to 11 as a custom attribute. Only the
 * ConstraintSet registered as R.id.end is changed, in place, so the start state keeps its own
 * layout.
 */
package com.meltara.speech.voicereadsdk.landing;

import android.content.Context;
import android.content.res.Resources;

import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.meltara.speech.voicereadsdk.R;

public class MotionLayoutHelper {

    /**
     * 调整结束状态下加载图标与“加载更多”文字的约束，并设置文字大小
     */
    public static void applyLayout(MotionLayout motionLayout, Context context) {
        Resources resources = context.getResources();

        // The layout must define a constraint set with id R.id.end. All edits below modify this
        // object directly, with no apply call.
        ConstraintSet end = motionLayout.getConstraintSet(R.id.end);

        end.clear(R.id.xlx_voice_iv_loading, ConstraintSet.BOTTOM);
        end.connect(R.id.xlx_voice_iv_loading,
                ConstraintSet.BOTTOM, R.id.xlx_voice_tv_load_more, ConstraintSet.BOTTOM);
        end.connect(R.id.xlx_voice_iv_loading,
                ConstraintSet.TOP, R.id.xlx_voice_tv_load_more, ConstraintSet.TOP);
        end.connect(R.id.xlx_voice_iv_loading,
                ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        end.connect(R.id.xlx_voice_iv_loading,
                ConstraintSet.END, R.id.xlx_voice_tv_load_more, ConstraintSet.START);
        final int offset = resources.getDimensionPixelOffset(R.dimen.xlx_voice_dp_12);
        // Both width and height take the same pixel offset, which keeps the icon square.
        end.getConstraint(R.id.xlx_voice_iv_loading).layout.mWidth = offset;
        end.getConstraint(R.id.xlx_voice_iv_loading).layout.mHeight = offset;
        end.connect(R.id.xlx_voice_iv_loading,
                ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        // The icon's right edge goes to the text's left edge unless the text id equals PARENT_ID,
        // in which case it goes to the parent's right. Together with the text's left link, this
        // closes the chain.
        end.connect(R.id.xlx_voice_iv_loading,
                ConstraintSet.RIGHT, R.id.xlx_voice_tv_load_more,
                R.id.xlx_voice_tv_load_more == ConstraintSet.PARENT_ID ? ConstraintSet.RIGHT : ConstraintSet.LEFT, 0);
        if (R.id.xlx_voice_tv_load_more != ConstraintSet.PARENT_ID) {
            end.connect(R.id.xlx_voice_tv_load_more,
                    ConstraintSet.LEFT, R.id.xlx_voice_iv_loading, ConstraintSet.RIGHT, 0);
        }
        // Style 2 is ConstraintSet.CHAIN_PACKED, which keeps the icon and text side by side,
        // centred as a group.
        end.getConstraint(R.id.xlx_voice_iv_loading).layout.horizontalChainStyle = 2;
        end.clear(R.id.xlx_voice_tv_load_more, ConstraintSet.START);
        end.clear(R.id.xlx_voice_tv_load_more, ConstraintSet.END);
        end.connect(R.id.xlx_voice_tv_load_more,
                ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        end.connect(R.id.xlx_voice_tv_load_more,
                ConstraintSet.START, R.id.xlx_voice_iv_loading, ConstraintSet.END,
                resources.getDimensionPixelOffset(R.dimen.xlx_voice_dp_5));

        ConstraintAttribute textSize;
        // Tries the four-argument ConstraintAttribute constructor through reflection. If it is
        // missing or fails for any reason, it falls back to the three-argument one with the same
        // name, type and value.
        try {
            textSize = ConstraintAttribute.class
                    .getConstructor(String.class, ConstraintAttribute.AttributeType.class, Object.class, boolean.class)
                    .newInstance("textSize", ConstraintAttribute.AttributeType.FLOAT_TYPE, 11f, true);
        } catch (Exception e) {
            textSize = new ConstraintAttribute("textSize", ConstraintAttribute.AttributeType.FLOAT_TYPE, 11f);
        }
        // Stored under "textSize" in the text's custom attributes, so the end state carries an 11
        // text size.
        end.getConstraint(R.id.xlx_voice_tv_load_more).mCustomConstraints.put("textSize", textSize);
    }

}
