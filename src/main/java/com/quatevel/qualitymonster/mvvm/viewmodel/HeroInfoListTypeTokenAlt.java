/*
 * Subclassing TypeToken keeps the List<? extends HeroInfo> type available at runtime for Gson
 * parsing.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.quatevel.qualitymonster.mvvm.response.HeroInfo;

import java.util.List;

public final class HeroInfoListTypeTokenAlt extends TypeToken<List<? extends HeroInfo>> {
}
