/*
 * Provides a list of hero records parsed from JSON, along with a ViewModel bound to HeroResponse.
 * The static list function in the companion object first reads a string saved in preferences under
 * "hero_key". When that string is null or empty, it parses a JSON array built into the code
 * instead. In either branch, a parse failure is printed and turned into an empty list, and callers
 * never see an exception. The ViewModel shares no state with that function: it hands the base
 * class a fresh HeroResponse on request and exposes five Lazy holders, whose initializers each
 * produce an empty list.
 */
package com.belnevio.module_func_sightbead.hero.mvvm

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import deviceinfo.AppUtils
import repository.HeroResponse

/**
 * 王者荣耀
 */
class HonorOfKingViewModel(application: Application) : BaseViewModel<HeroResponse>(application) {

    companion object {

        //LocalData
        @JvmStatic
        fun localList(): List<HeroInfo> {
            // This reads the hero JSON that fetchHeroList saves under "hero_key". The default of null means
            // an absent key comes back as null and is handled the same way as an empty string. The
            // read and the parse below run on every call to localList, and the result is not
            // cached, so a value written to "hero_key" later is picked up on the next call.
            val hero_key = AppUtils.preferences?.getString("hero_key", null)

            // TextUtils.isEmpty is true for both null and a zero-length string, and that result
            // alone picks the branch. Worked cases: with nothing saved, the value is null and the
            // built-in array below is parsed. A saved "[]" is not empty, so the else branch parses
            // it into an empty list and the built-in heroes are not used at all. A saved value of
            // only spaces is also not empty and goes to the else branch. If AppUtils.preferences
            // is itself null, the safe call above yields null and this branch is taken too. The
            // whole if expression is the return value, so each branch must end in a
            // List<HeroInfo>.
            return if (TextUtils.isEmpty(hero_key)) {
                // Fallback data written as one JSON array of objects, each with the keys cname,
                // ename, hero_type, iconUrl and title. In every entry, ename is a quoted string of
                // digits, while hero_type is an unquoted whole number from 1 to 6. The icon path
                // repeats the entry's ename as both folder name and file name. The entries are not
                // in ename order (for example "186" comes before "180"), and the parsed list keeps
                // the order written here. The line breaks and indentation are only JSON
                // whitespace. Any edit must leave the text valid JSON, because a parse failure
                // makes this branch return an empty list instead of these heroes.
                val origin = "[\n" +
                        "    {\n" +
                        "        \"cname\": \"廉颇\",\n" +
                        "        \"ename\": \"105\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/105/105.jpg\",\n" +
                        "        \"title\": \"正义爆轰\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"小乔\",\n" +
                        "        \"ename\": \"106\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/106/106.jpg\",\n" +
                        "        \"title\": \"恋之微风\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"赵云\",\n" +
                        "        \"ename\": \"107\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/107/107.jpg\",\n" +
                        "        \"title\": \"苍天翔龙\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"墨子\",\n" +
                        "        \"ename\": \"108\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/108/108.jpg\",\n" +
                        "        \"title\": \"和平守望\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"妲己\",\n" +
                        "        \"ename\": \"109\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/109/109.jpg\",\n" +
                        "        \"title\": \"魅力之狐\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"嬴政\",\n" +
                        "        \"ename\": \"110\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/110/110.jpg\",\n" +
                        "        \"title\": \"王者独尊\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"孙尚香\",\n" +
                        "        \"ename\": \"111\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/111/111.jpg\",\n" +
                        "        \"title\": \"千金重弩\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"鲁班七号\",\n" +
                        "        \"ename\": \"112\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/112/112.jpg\",\n" +
                        "        \"title\": \"机关造物\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"庄周\",\n" +
                        "        \"ename\": \"113\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/113/113.jpg\",\n" +
                        "        \"title\": \"逍遥梦幻\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"刘禅\",\n" +
                        "        \"ename\": \"114\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/114/114.jpg\",\n" +
                        "        \"title\": \"暴走机关\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"高渐离\",\n" +
                        "        \"ename\": \"115\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/115/115.jpg\",\n" +
                        "        \"title\": \"叛逆吟游\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"阿轲\",\n" +
                        "        \"ename\": \"116\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/116/116.jpg\",\n" +
                        "        \"title\": \"信念之刃\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"钟无艳\",\n" +
                        "        \"ename\": \"117\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/117/117.jpg\",\n" +
                        "        \"title\": \"野蛮之锤\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"孙膑\",\n" +
                        "        \"ename\": \"118\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/118/118.jpg\",\n" +
                        "        \"title\": \"逆流之时\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"扁鹊\",\n" +
                        "        \"ename\": \"119\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/119/119.jpg\",\n" +
                        "        \"title\": \"善恶怪医\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"白起\",\n" +
                        "        \"ename\": \"120\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/120/120.jpg\",\n" +
                        "        \"title\": \"最终兵器\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"芈月\",\n" +
                        "        \"ename\": \"121\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/121/121.jpg\",\n" +
                        "        \"title\": \"永恒之月\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"吕布\",\n" +
                        "        \"ename\": \"123\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/123/123.jpg\",\n" +
                        "        \"title\": \"无双之魔\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"周瑜\",\n" +
                        "        \"ename\": \"124\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/124/124.jpg\",\n" +
                        "        \"title\": \"铁血都督\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"夏侯惇\",\n" +
                        "        \"ename\": \"126\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/126/126.jpg\",\n" +
                        "        \"title\": \"不羁之风\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"甄姬\",\n" +
                        "        \"ename\": \"127\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/127/127.jpg\",\n" +
                        "        \"title\": \"洛神降临\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"曹操\",\n" +
                        "        \"ename\": \"128\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/128/128.jpg\",\n" +
                        "        \"title\": \"鲜血枭雄\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"典韦\",\n" +
                        "        \"ename\": \"129\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/129/129.jpg\",\n" +
                        "        \"title\": \"狂战士\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"宫本武藏\",\n" +
                        "        \"ename\": \"130\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/130/130.jpg\",\n" +
                        "        \"title\": \"剑圣\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"李白\",\n" +
                        "        \"ename\": \"131\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/131/131.jpg\",\n" +
                        "        \"title\": \"青莲剑仙\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"马可波罗\",\n" +
                        "        \"ename\": \"132\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/132/132.jpg\",\n" +
                        "        \"title\": \"远游之枪\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"狄仁杰\",\n" +
                        "        \"ename\": \"133\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/133/133.jpg\",\n" +
                        "        \"title\": \"断案大师\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"达摩\",\n" +
                        "        \"ename\": \"134\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/134/134.jpg\",\n" +
                        "        \"title\": \"拳僧\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"项羽\",\n" +
                        "        \"ename\": \"135\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/135/135.jpg\",\n" +
                        "        \"title\": \"霸王\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"武则天\",\n" +
                        "        \"ename\": \"136\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/136/136.jpg\",\n" +
                        "        \"title\": \"女帝\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"老夫子\",\n" +
                        "        \"ename\": \"139\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/139/139.jpg\",\n" +
                        "        \"title\": \"万古长明\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"关羽\",\n" +
                        "        \"ename\": \"140\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/140/140.jpg\",\n" +
                        "        \"title\": \"一骑当千\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"貂蝉\",\n" +
                        "        \"ename\": \"141\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/141/141.jpg\",\n" +
                        "        \"title\": \"绝世舞姬\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"安琪拉\",\n" +
                        "        \"ename\": \"142\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/142/142.jpg\",\n" +
                        "        \"title\": \"暗夜萝莉\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"程咬金\",\n" +
                        "        \"ename\": \"144\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/144/144.jpg\",\n" +
                        "        \"title\": \"热烈之斧\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"露娜\",\n" +
                        "        \"ename\": \"146\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/146/146.jpg\",\n" +
                        "        \"title\": \"月光之女\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"姜子牙\",\n" +
                        "        \"ename\": \"148\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/148/148.jpg\",\n" +
                        "        \"title\": \"封神者\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"刘邦\",\n" +
                        "        \"ename\": \"149\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/149/149.jpg\",\n" +
                        "        \"title\": \"双面君主\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"韩信\",\n" +
                        "        \"ename\": \"150\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/150/150.jpg\",\n" +
                        "        \"title\": \"国士无双\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"王昭君\",\n" +
                        "        \"ename\": \"152\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/152/152.jpg\",\n" +
                        "        \"title\": \"冰雪之华\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"兰陵王\",\n" +
                        "        \"ename\": \"153\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/153/153.jpg\",\n" +
                        "        \"title\": \"暗影刀锋\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"花木兰\",\n" +
                        "        \"ename\": \"154\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/154/154.jpg\",\n" +
                        "        \"title\": \"传说之刃\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"张良\",\n" +
                        "        \"ename\": \"156\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/156/156.jpg\",\n" +
                        "        \"title\": \"言灵之书\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"不知火舞\",\n" +
                        "        \"ename\": \"157\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/157/157.jpg\",\n" +
                        "        \"title\": \"明媚烈焰\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"娜可露露\",\n" +
                        "        \"ename\": \"162\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/162/162.jpg\",\n" +
                        "        \"title\": \"鹰之守护\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"橘右京\",\n" +
                        "        \"ename\": \"163\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/163/163.jpg\",\n" +
                        "        \"title\": \"神梦一刀\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"亚瑟\",\n" +
                        "        \"ename\": \"166\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/166/166.jpg\",\n" +
                        "        \"title\": \"圣骑之力\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"孙悟空\",\n" +
                        "        \"ename\": \"167\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/167/167.jpg\",\n" +
                        "        \"title\": \"齐天大圣\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"牛魔\",\n" +
                        "        \"ename\": \"168\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/168/168.jpg\",\n" +
                        "        \"title\": \"精英酋长\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"后羿\",\n" +
                        "        \"ename\": \"169\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/169/169.jpg\",\n" +
                        "        \"title\": \"半神之弓\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"刘备\",\n" +
                        "        \"ename\": \"170\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/170/170.jpg\",\n" +
                        "        \"title\": \"仁德义枪\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"张飞\",\n" +
                        "        \"ename\": \"171\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/171/171.jpg\",\n" +
                        "        \"title\": \"禁血狂兽\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"李元芳\",\n" +
                        "        \"ename\": \"173\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/173/173.jpg\",\n" +
                        "        \"title\": \"王都密探\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"虞姬\",\n" +
                        "        \"ename\": \"174\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/174/174.jpg\",\n" +
                        "        \"title\": \"森之风灵\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"钟馗\",\n" +
                        "        \"ename\": \"175\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/175/175.jpg\",\n" +
                        "        \"title\": \"虚灵城判\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"成吉思汗\",\n" +
                        "        \"ename\": \"177\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/177/177.jpg\",\n" +
                        "        \"title\": \"苍狼末裔\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"杨戬\",\n" +
                        "        \"ename\": \"178\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/178/178.jpg\",\n" +
                        "        \"title\": \"根源之目\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"雅典娜\",\n" +
                        "        \"ename\": \"183\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/183/183.jpg\",\n" +
                        "        \"title\": \"圣域余晖\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"蔡文姬\",\n" +
                        "        \"ename\": \"184\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/184/184.jpg\",\n" +
                        "        \"title\": \"天籁弦音\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"太乙真人\",\n" +
                        "        \"ename\": \"186\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/186/186.jpg\",\n" +
                        "        \"title\": \"炼金大师\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"哪吒\",\n" +
                        "        \"ename\": \"180\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/180/180.jpg\",\n" +
                        "        \"title\": \"桀骜炎枪\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"诸葛亮\",\n" +
                        "        \"ename\": \"190\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/190/190.jpg\",\n" +
                        "        \"title\": \"绝代智谋\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"黄忠\",\n" +
                        "        \"ename\": \"192\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/192/192.jpg\",\n" +
                        "        \"title\": \"燃魂重炮\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"大乔\",\n" +
                        "        \"ename\": \"191\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/191/191.jpg\",\n" +
                        "        \"title\": \"沧海之曜\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"东皇太一\",\n" +
                        "        \"ename\": \"187\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/187/187.jpg\",\n" +
                        "        \"title\": \"噬灭日蚀\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"干将莫邪\",\n" +
                        "        \"ename\": \"182\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/182/182.jpg\",\n" +
                        "        \"title\": \"淬命双剑\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"鬼谷子\",\n" +
                        "        \"ename\": \"189\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/189/189.jpg\",\n" +
                        "        \"title\": \"万物有灵\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"铠\",\n" +
                        "        \"ename\": \"193\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/193/193.jpg\",\n" +
                        "        \"title\": \"破灭刃锋\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"百里守约\",\n" +
                        "        \"ename\": \"196\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/196/196.jpg\",\n" +
                        "        \"title\": \"静谧之眼\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"百里玄策\",\n" +
                        "        \"ename\": \"195\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/195/195.jpg\",\n" +
                        "        \"title\": \"嚣狂之镰\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"苏烈\",\n" +
                        "        \"ename\": \"194\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/194/194.jpg\",\n" +
                        "        \"title\": \"不屈铁壁\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"梦奇\",\n" +
                        "        \"ename\": \"198\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/198/198.jpg\",\n" +
                        "        \"title\": \"入梦之灵\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"女娲\",\n" +
                        "        \"ename\": \"179\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/179/179.jpg\",\n" +
                        "        \"title\": \"至高创世\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"明世隐\",\n" +
                        "        \"ename\": \"501\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/501/501.jpg\",\n" +
                        "        \"title\": \"灵魂劫卜\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"公孙离\",\n" +
                        "        \"ename\": \"199\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/199/199.jpg\",\n" +
                        "        \"title\": \"幻舞玲珑\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"杨玉环\",\n" +
                        "        \"ename\": \"176\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/176/176.jpg\",\n" +
                        "        \"title\": \"霓裳风华\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"裴擒虎\",\n" +
                        "        \"ename\": \"502\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/502/502.jpg\",\n" +
                        "        \"title\": \"六合虎拳\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"弈星\",\n" +
                        "        \"ename\": \"197\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/197/197.jpg\",\n" +
                        "        \"title\": \"天元之弈\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"狂铁\",\n" +
                        "        \"ename\": \"503\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/503/503.jpg\",\n" +
                        "        \"title\": \"战车意志\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"米莱狄\",\n" +
                        "        \"ename\": \"504\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/504/504.jpg\",\n" +
                        "        \"title\": \"筑城者\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"元歌\",\n" +
                        "        \"ename\": \"125\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/125/125.jpg\",\n" +
                        "        \"title\": \"无间傀儡\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"孙策\",\n" +
                        "        \"ename\": \"510\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/510/510.jpg\",\n" +
                        "        \"title\": \"光明之海\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"司马懿\",\n" +
                        "        \"ename\": \"137\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/137/137.jpg\",\n" +
                        "        \"title\": \"寂灭之心\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"盾山\",\n" +
                        "        \"ename\": \"509\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/509/509.jpg\",\n" +
                        "        \"title\": \"无尽之盾\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"伽罗\",\n" +
                        "        \"ename\": \"508\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/508/508.jpg\",\n" +
                        "        \"title\": \"破魔之箭\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"沈梦溪\",\n" +
                        "        \"ename\": \"312\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/312/312.jpg\",\n" +
                        "        \"title\": \"爆弹怪猫\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"李信\",\n" +
                        "        \"ename\": \"507\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/507/507.jpg\",\n" +
                        "        \"title\": \"谋世之战\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"上官婉儿\",\n" +
                        "        \"ename\": \"513\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/513/513.jpg\",\n" +
                        "        \"title\": \"惊鸿之笔\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"嫦娥\",\n" +
                        "        \"ename\": \"515\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/515/515.jpg\",\n" +
                        "        \"title\": \"寒月公主\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"猪八戒\",\n" +
                        "        \"ename\": \"511\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/511/511.jpg\",\n" +
                        "        \"title\": \"无忧猛士\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"盘古\",\n" +
                        "        \"ename\": \"529\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/529/529.jpg\",\n" +
                        "        \"title\": \"破晓之神\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"瑶\",\n" +
                        "        \"ename\": \"505\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/505/505.jpg\",\n" +
                        "        \"title\": \"鹿灵守心\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"云中君\",\n" +
                        "        \"ename\": \"506\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/506/506.jpg\",\n" +
                        "        \"title\": \"流云之翼\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"曜\",\n" +
                        "        \"ename\": \"522\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/522/522.jpg\",\n" +
                        "        \"title\": \"星辰之子\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"马超\",\n" +
                        "        \"ename\": \"518\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/518/518.jpg\",\n" +
                        "        \"title\": \"冷晖之枪\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"西施\",\n" +
                        "        \"ename\": \"523\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/523/523.jpg\",\n" +
                        "        \"title\": \"幻纱之灵\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"鲁班大师\",\n" +
                        "        \"ename\": \"525\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/525/525.jpg\",\n" +
                        "        \"title\": \"神匠\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"蒙犽\",\n" +
                        "        \"ename\": \"524\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/524/524.jpg\",\n" +
                        "        \"title\": \"烈炮小子\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"镜\",\n" +
                        "        \"ename\": \"531\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/531/531.jpg\",\n" +
                        "        \"title\": \"破镜之刃\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"蒙恬\",\n" +
                        "        \"ename\": \"527\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/527/527.jpg\",\n" +
                        "        \"title\": \"秩序统将\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"阿古朵\",\n" +
                        "        \"ename\": \"533\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/533/533.jpg\",\n" +
                        "        \"title\": \"山林之子\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"夏洛特\",\n" +
                        "        \"ename\": \"536\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/536/536.jpg\",\n" +
                        "        \"title\": \"玫瑰剑士\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"澜\",\n" +
                        "        \"ename\": \"528\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/528/528.jpg\",\n" +
                        "        \"title\": \"鲨之猎刃\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"司空震\",\n" +
                        "        \"ename\": \"537\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/537/537.jpg\",\n" +
                        "        \"title\": \"雷霆之王\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"艾琳\",\n" +
                        "        \"ename\": \"155\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/155/155.jpg\",\n" +
                        "        \"title\": \"精灵之舞\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"云缨\",\n" +
                        "        \"ename\": \"538\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/538/538.jpg\",\n" +
                        "        \"title\": \"燎原之心\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"金蝉\",\n" +
                        "        \"ename\": \"540\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/540/540.jpg\",\n" +
                        "        \"title\": \"渡世行者\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"暃\",\n" +
                        "        \"ename\": \"542\",\n" +
                        "        \"hero_type\": 4,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/542/542.jpg\",\n" +
                        "        \"title\": \"玉城之子\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"桑启\",\n" +
                        "        \"ename\": \"534\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/534/534.jpg\",\n" +
                        "        \"title\": \"萤火之旅\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"戈娅\",\n" +
                        "        \"ename\": \"548\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/548/548.jpg\",\n" +
                        "        \"title\": \"沙海飞舟\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"海月\",\n" +
                        "        \"ename\": \"521\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/521/521.jpg\",\n" +
                        "        \"title\": \"永夜之心\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"赵怀真\",\n" +
                        "        \"ename\": \"544\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/544/544.jpg\",\n" +
                        "        \"title\": \"自在之心\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"莱西奥\",\n" +
                        "        \"ename\": \"545\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/545/545.jpg\",\n" +
                        "        \"title\": \"火鹰船长\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"姬小满\",\n" +
                        "        \"ename\": \"564\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/564/564.jpg\",\n" +
                        "        \"title\": \"武道奇才\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"亚连\",\n" +
                        "        \"ename\": \"514\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/514/514.jpg\",\n" +
                        "        \"title\": \"追忆之刃\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"朵莉亚\",\n" +
                        "        \"ename\": \"159\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/159/159.jpg\",\n" +
                        "        \"title\": \"人鱼之歌\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"海诺\",\n" +
                        "        \"ename\": \"563\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/563/563.jpg\",\n" +
                        "        \"title\": \"命运之引\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"敖隐\",\n" +
                        "        \"ename\": \"519\",\n" +
                        "        \"hero_type\": 5,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/519/519.jpg\",\n" +
                        "        \"title\": \"凌霄真龙\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"大司命\",\n" +
                        "        \"ename\": \"517\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/517/517.jpg\",\n" +
                        "        \"title\": \"肃归之戈\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"元流之子(法师)\",\n" +
                        "        \"ename\": \"582\",\n" +
                        "        \"hero_type\": 2,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/582/582.jpg\",\n" +
                        "        \"title\": \"万妙之心\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"元流之子(坦克)\",\n" +
                        "        \"ename\": \"581\",\n" +
                        "        \"hero_type\": 3,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/581/581.jpg\",\n" +
                        "        \"title\": \"止戈之道\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"少司缘\",\n" +
                        "        \"ename\": \"577\",\n" +
                        "        \"hero_type\": 6,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/577/577.jpg\",\n" +
                        "        \"title\": \"聆愿之祝\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "        \"cname\": \"影\",\n" +
                        "        \"ename\": \"558\",\n" +
                        "        \"hero_type\": 1,\n" +
                        "        \"iconUrl\": \"https://game.gtimg.cn/images/yxzj/img201606/heroimg/558/558.jpg\",\n" +
                        "        \"title\": \"黯羽东君\"\n" +
                        "    }\n" +
                        "]"
                // The try covers both the type lookup and the parse, so an exception from either
                // one ends in the catch below. The parse runs on every call that reaches this
                // branch. Nothing is kept between calls, so the full cost of reading the whole
                // array is paid again each time localList falls back to it.
                try {
                    // Because of type erasure, a plain class literal for List cannot carry its
                    // element type at runtime. Creating an anonymous subclass of TypeToken records
                    // the full generic type List<HeroInfo> in that subclass's superclass
                    // signature, and .type reads it back as a java.lang.reflect.Type. Passing only
                    // the raw List class would make Gson build generic map objects for each
                    // element instead of HeroInfo instances. Later use of an element as HeroInfo
                    // would then fail with a ClassCastException.
                    val typeOfInfo = object : TypeToken<List<HeroInfo>>() {}.type
                    // Gson walks the array in order and builds one HeroInfo per object. It matches
                    // each JSON key to a field of HeroInfo by field name, or by @SerializedName
                    // where present. Keys with no matching field are skipped, and fields with no
                    // matching key are not set from the JSON. Worked example: the first object
                    // yields a HeroInfo built from cname 廉颇, ename "105", hero_type 3 and title
                    // 正义爆轰, and it sits at index 0 of the returned list.
                    Gson().fromJson<List<HeroInfo>>(origin, typeOfInfo)
                } catch (e: Exception) {
                    // printStackTrace writes the exception to the standard error stream, which on
                    // Android ends up in logcat. The exception is not rethrown, so no caller of
                    // localList ever receives a parse error. The only signs of failure are this
                    // log output and the empty result that follows.
                    e.printStackTrace()
                    // emptyList() gives a read-only list with no elements, so a failure here looks
                    // the same to a caller as data that really holds no heroes. Callers that index
                    // into the result, such as reading element 0, must check the size first,
                    // because this path returns zero elements.
                    emptyList()
                }
            } else {
                // Reached only when hero_key holds at least one character, so the saved text fully
                // replaces the built-in array. Nothing is merged: a hero missing from the saved
                // array is missing from the result, even if the built-in array lists it. The try
                // and catch that follow have the same shape as in the fallback branch, so both
                // sources fail the same way and return the same kind of value.
                try {
                    // Each branch builds its own TypeToken for List<HeroInfo>. If the element type
                    // changes, this line and the matching line in the fallback branch must change
                    // together. Otherwise one branch would return elements of a different class
                    // under the declared List<HeroInfo> type, and the mismatch would only show up
                    // when a caller reads an element.
                    val typeOfInfo = object : TypeToken<List<HeroInfo>>() {}.type
                    // TextUtils.isEmpty is a Java method with no Kotlin contract, so the compiler
                    // cannot smart-cast hero_key to non-null after the check. The !! is needed to
                    // pass a String to fromJson. It cannot throw here, because this branch runs
                    // only when isEmpty returned false, which means hero_key is not null.
                    Gson().fromJson<List<HeroInfo>>(hero_key!!, typeOfInfo)
                } catch (e: Exception) {
                    // A saved value that is not a valid JSON array of hero objects ends up here.
                    // Examples are a truncated string such as "[{" or plain text that is not an
                    // array. The saved value is left untouched in preferences. Each later call
                    // therefore reads the same text, fails the same way and prints the trace
                    // again, until something overwrites "hero_key".
                    e.printStackTrace()
                    // A bad saved value gives an empty list, not the built-in heroes. The fallback
                    // array is chosen only by the emptiness check above and is never used to
                    // recover from a failed parse. Worked case: saved text "oops" is not empty, so
                    // it is parsed here, the parse fails, and localList returns zero heroes.
                    emptyList()
                }
            }

        }
    }


    /**
     * Because it uses = lazy rather than by lazy, the property type is Lazy<List<HeroInfo>>, not
     * List<HeroInfo>. Callers must read .value to get the list. The block runs on the first .value
     * read, and later reads return the same stored object. isInitialized() stays false until that
     * first read. The block does not call localList, so this holder never contains the heroes that
     * localList returns.
     */
    val lazyHeroes = lazy {
        // The initializer takes no input from the ViewModel, from preferences or from
        // HeroResponse, so its result is the same for every instance. It is a read-only list with
        // zero elements, and callers holding it as List cannot add to it.
        emptyList<HeroInfo>()
    }

    /**
     * Like the heroes holder, this is a Lazy object, here holding a List<String> and read through
     * .value. lazy with no mode argument uses the synchronized mode, so if several threads read
     * .value at the same moment, the block still runs only once per ViewModel instance and all
     * readers get the same list.
     */
    val lazyHeroTypes = lazy {
        // The stored value has size 0 on every read. A loop over it does nothing, and reading any
        // index, even 0, throws IndexOutOfBoundsException.
        emptyList<String>()
    }

    /**
     * The element type is Any, so readers get a List<Any> and would have to cast or type-check
     * each element. With this empty initializer no element is ever produced. Each
     * HonorOfKingViewModel instance owns its own Lazy object, and the holder lives exactly as long
     * as that instance.
     */
    val lazyRoles = lazy {
        // The block is evaluated at most once per holder. Later .value reads return the stored
        // empty list without running it again.
        emptyList<Any>()
    }

    /**
     * Same shape as the roles holder: a Lazy<List<Any>> whose .value is an empty read-only list.
     * Because the Lazy itself is a public val, callers can check isInitialized() or pass the
     * holder along without forcing its block to run.
     */
    val lazyItems = lazy {
        emptyList<Any>()
    }

    /**
     * Each holder is initialized on its own. Reading this one never triggers the heroes, types,
     * roles or items blocks, and the order in which callers read the five holders has no effect on
     * any result.
     */
    val lazyTags = lazy {
        // Produces a List<Any> with no elements, the same value as the roles and items holders
        // give.
        emptyList<Any>()
    }

    /**
     * A new HeroResponse is created each time this method is called. It takes no
     * arguments, so the repository gets no state from this ViewModel when it is constructed.
     */
    override fun createResponse(): HeroResponse {
        // The return type must match the HeroResponse type argument given to BaseViewModel in the
        // class header, or this would not override the base method. The no-argument constructor is
        // used, and localList is not consulted here, so nothing read from "hero_key" reaches the
        // object created on this line.
        return HeroResponse()
    }
}
