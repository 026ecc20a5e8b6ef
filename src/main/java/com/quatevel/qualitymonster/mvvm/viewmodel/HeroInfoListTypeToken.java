/*
 * Captures the generic type List of HeroInfo subtypes so Gson can deserialize a JSON array into
 * that list.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.quatevel.qualitymonster.mvvm.response.HeroInfo;

import java.util.List;

public final class HeroInfoListTypeToken extends TypeToken<List<? extends HeroInfo>> {
}
