package station

/**
 * What TransferStationActivity is asked to do (its "stationTypeValue" extra holds [type]).
 */
enum class StationType(val type: String) {
    TYPE_FOR_OPEN_GALLERY("type_for_open_gallery"),
    TYPE_FOR_OPEN_SYSTEM_GALLERY("type_for_open_system_gallery"),
    TYPE_FOR_SAVE_PIC_TO_ALBUM("type_for_save_pic_to_album"),
    TYPE_FOR_CHECK_CAPTURE_VIDEO_OUTPUT("type_for_check_capture_video_output"),
    TYPE_FOR_H5_ADDRESS_CHOICE("type_for_h5_address_choice"),
    TYPE_FOR_URI_PIC_UPLOAD("type_for_uri_pic_upload")
}
