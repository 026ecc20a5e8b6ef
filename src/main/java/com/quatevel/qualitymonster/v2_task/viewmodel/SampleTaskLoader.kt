/*
 * Builds three sample V2TaskData entries in a local list each time it is invoked, typed as a
 * function from ResponseThrowable to Unit so it fits any parameter of that shape. Every entry gets
 * a positional string and Long, the current time as saveTime, a two-item answerList, the same
 * taskOwner and a list of V2PicUploadData pictures. The entries differ in picture count, in
 * whether a picture's description list is null, and in which of the app package, download, web and
 * video course link fields they set.
 */
package com.quatevel.qualitymonster.v2_task.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable
import com.quatevel.qualitymonster.v2_task.V2PicUploadData
import com.quatevel.qualitymonster.v2_task.V2TaskData

object SampleTaskLoader : (ResponseThrowable) -> Unit {

    /**
     * Each call builds a fresh list; saveTime reads System.currentTimeMillis separately for each
     * entry in order, so the three values may differ by a few milliseconds.
     */
    override operator fun invoke(it: ResponseThrowable) {
        // Builds a local list of sample tasks; the list is not handed on
        val sampleTaskList = arrayListOf<V2TaskData>()
        // apply runs the adds with the list as receiver, so each add goes to sampleTaskList.
        sampleTaskList.apply {
            // Entry "1" has answerList ("1", "2"), three pictures each with a three-item
            // description list, an app package name, taskHeartenDesc and a web URL;
            // taskAppDownloadUrl and taskVideoCourseUrl are not passed, so they take the
            // V2TaskData defaults.
            add(
                V2TaskData(
                    "1",
                    1L,
                    saveTime = System.currentTimeMillis(),
                    answerList = arrayListOf<String>("1", "2"),
                    taskOwner = "富贵",
                    listPicData = arrayListOf<V2PicUploadData>(
                        V2PicUploadData(
                            taskOwner = "富贵",
                            picUrl = "https://img95.699pic.com/photo/40162/7074.jpg_wh300.jpg",
                            listPicDesc = arrayListOf<String>("1.第一条描述","2.第二条描述","3.第三条描述")
                        ),
                        V2PicUploadData(
                            taskOwner = "富贵",
                            picUrl = "https://img.win3000.com/m00/98/46/1c0a8d4896ca60a3b268268300c5ef43.jpg",
                            listPicDesc = arrayListOf<String>("1.第一条描述","2.第二条描述","3.第三条描述")
                        ),
                        V2PicUploadData(
                            taskOwner = "富贵",
                            picUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSTx8NnGlGtu2OD8V0ckj6qZEjbo-Z99Ug62HmxSUUjU_T7dq6RcBS7w0ssNzE6mT-0pvE&usqp=CAU",
                            listPicDesc = arrayListOf<String>("1.第一条描述","2.第二条描述","3.第三条描述")
                        )
                    ),
                    taskAppPackageName = "com.tencent.mm",
                    taskHeartenDesc = "完成任务解锁全部小游戏哦😍",
                    taskWebUrl = "http://www.bz567.cn/"
                )
            )
            // Entry "2" has answerList ("3", "4") and two pictures, the first with listPicDesc =
            // null, so code reading description lists must accept null; unlike entry "1" it also
            // sets taskAppDownloadUrl, leaving only taskVideoCourseUrl at its default.
            add(
                V2TaskData(
                    "2",
                    2L,
                    saveTime = System.currentTimeMillis(),
                    answerList = arrayListOf<String>("3", "4"),
                    taskOwner = "富贵",
                    listPicData = arrayListOf<V2PicUploadData>(
                        V2PicUploadData(
                            taskOwner = "富贵",
                            picUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSD_buXYQANBnNKhiF7BblobIZR2GbWuNECY0FVb-ZGNh5tNrZI3vEhTOzpHJMyuoS6_XQ&usqp=CAU",
                            listPicDesc = null
                        ),
                        V2PicUploadData(
                            taskOwner = "富贵",
                            picUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTou2awyZSuRMR0pWTmyR6f9n-6m3AbncysAGKxIp6kjrgMe2412hEILTEJ5zGWRCVQS5w&usqp=CAU",
                            listPicDesc = arrayListOf<String>("1.第一条描述","2.第二条描述","3.第三条描述")
                        )
                    ),
                    taskAppPackageName = "com.kuaishou.nebula",
                    taskAppDownloadUrl = "http://www.bz567.cn/",
                    taskHeartenDesc = "这是最后一题咯😍",
                    taskWebUrl = "http://www.bz567.cn/"
                )
            )
            // This entry sets taskVideoCourseUrl but neither taskAppPackageName nor taskWebUrl, so those fall back to the
            // V2TaskData defaults; its pictures match entry "2".
            add(
                V2TaskData(
                    "3",
                    3L,
                    saveTime = System.currentTimeMillis(),
                    answerList = arrayListOf<String>("6", "5"),
                    taskOwner = "富贵",
                    listPicData = arrayListOf<V2PicUploadData>(
                        V2PicUploadData(
                            taskOwner = "富贵",
                            picUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSD_buXYQANBnNKhiF7BblobIZR2GbWuNECY0FVb-ZGNh5tNrZI3vEhTOzpHJMyuoS6_XQ&usqp=CAU",
                            listPicDesc = null
                        ),
                        V2PicUploadData(
                            taskOwner = "富贵",
                            picUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTou2awyZSuRMR0pWTmyR6f9n-6m3AbncysAGKxIp6kjrgMe2412hEILTEJ5zGWRCVQS5w&usqp=CAU",
                            listPicDesc = arrayListOf<String>("1.第一条描述","2.第二条描述","3.第三条描述")
                        )
                    ),
                    taskAppDownloadUrl = "http://www.bz567.cn/",
                    taskVideoCourseUrl = "http://www.bz567.cn/",
                    taskHeartenDesc = "这是最后一题咯😍"
                )
            )
        }
    }

}
