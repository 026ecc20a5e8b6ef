/*
 * Fetches face codes through FaceCodeRepository's api. The call throws ClassCastException for any
 * other response type.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import repository.FaceCodeRepository

suspend fun FaceCodeViewModel.FaceCodeDetailRequest()= (response as FaceCodeRepository).api.queryFaceCodes()
