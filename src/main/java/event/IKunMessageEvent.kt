package event

import com.quatevel.qualitymonster.ikun.mvvm.response.IKunInfo

/**
 * Posted when an image of the ikun club grid is tapped; IKunClubActivity downloads it.
 */
class IKunMessageEvent(val info: IKunInfo?)
