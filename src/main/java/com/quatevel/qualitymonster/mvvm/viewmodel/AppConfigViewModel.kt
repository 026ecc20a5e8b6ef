/*
 * Collects locale, build, screen, MAC, IP and identifier details from the device, sends them with
 * a channel name to the repository's config query, stores the returned config in AppGlobals and
 * then hands control back through a callback. A second request fetches version-control records,
 * publishing the first one to appVersionLiveData and, when there is one, to AppGlobals. Both
 * requests go through launchDataWithLifecycle from BaseViewModel. Both reach the API through the
 * AppRepository returned by createResponse.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import repository.AppRepository
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import com.quatevel.qualitymonster.mvvm.response.AppVersionControlInfo
import deviceinfo.AppUtils
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

class AppConfigViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {

    /**
     * Created on first access. appVersionControl writes the first version record here on success,
     * or null for an empty list or an error.
     */
    val appVersionLiveData by lazy {  MutableLiveData<AppVersionControlInfo>() }

    /**
     * Both request methods cast getResponse() to AppRepository, so those casts depend on this
     * returning an AppRepository.
     */
    override fun createResponse(): NetMvvmBase = AppRepository()

    /**
     * Does nothing when channelName is null, so block never runs in that case. Otherwise every
     * device detail is gathered inside the request lambda just before the query is sent, and block
     * runs after the response is handled.
     */
    fun appConfig(channelName: String?, block: () -> Unit) {
        channelName?.let { name ->
            launchDataWithLifecycle(
                {

                    //用户语言
                    var userLanguage = Locale.getDefault().language
                    //用户国家
                    var userCountry = Locale.getDefault().country

                    //设备品牌
                    var deviceBrand = Build.BRAND
                    //设备型号
                    var deviceModel = Build.MODEL

                    // Brand and model are joined by a single space and sent as one field.
                    val customerDeviceName = "$deviceBrand $deviceModel"

                    //设备版本
                    var deviceSystemBuildVersion = Build.VERSION.RELEASE

                    var deviceAPI = Build.VERSION.SDK_INT

                    //设备MAC地址，按系统版本选择读取方式
                    var deviceMac = ""
                    // The SDK level picks how the MAC is read. Below 23 it comes from WifiManager.
                    // At exactly 23 the wlan0 address file is read through a shell process. At 24
                    // or above it comes from the wlan0 NetworkInterface. On any failure deviceMac
                    // stays "".
                    if (deviceAPI < 23) {
                        try {
                            val wifi = AppUtils.getContext().applicationContext
                                .getSystemService(Context.WIFI_SERVICE) as WifiManager
                            // A null MAC is stored as "", and any exception in this branch is
                            // swallowed without logging.
                            deviceMac = wifi.connectionInfo.macAddress ?: ""
                        } catch (e: Exception) {
                        }
                    } else if (deviceAPI < 24) {
                        try {
                            // Only the first line of the command's output is used, trimmed of
                            // surrounding whitespace.
                            val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
                            try {
                                val reader = LineNumberReader(InputStreamReader(process.inputStream))
                                val line = reader.use { it.readLine() }
                                if (line != null) {
                                    deviceMac = line.trim()
                                }
                            } finally {
                                // The process is destroyed even if reading throws, and reader.use
                                // has already closed the stream.
                                process.destroy()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                                // Only the interface named wlan0, in any letter case, is
                                // considered.
                                if (!networkInterface.name.equals("wlan0", ignoreCase = true)) {
                                    continue
                                }
                                // An interface with no hardware address ends the search and leaves
                                // deviceMac as "".
                                val hardwareAddress = networkInterface.hardwareAddress ?: break
                                val builder = StringBuilder()
                                for (b in hardwareAddress) {
                                    // Each byte becomes two upper-case hex digits plus a colon,
                                    // and a negative byte such as -1 prints as FF. So bytes 0x00,
                                    // 0x1A, 0xFF give "00:1A:FF:".
                                    builder.append(String.format("%02X:", b))
                                }
                                // Drops the trailing colon, turning "00:1A:FF:" into "00:1A:FF".
                                // An empty address skips this, so no index is taken from an empty
                                // builder.
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.deleteCharAt(builder.length - 1)
                                }
                                deviceMac = builder.toString()
                                // Stops after the first wlan0 interface.
                                break
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    //设备号
                    var deviceId = deviceinfo.AppUtils.getDeviceId()

                    //系统版本
                    var deviceSystemBuildVersionNameAPI = Build.VERSION.SDK_INT.toString()
                    //支持的 ABI 列表
                    var deviceArchitecture = ""
                    // Starting from "", each ABI the device reports is folded into
                    // deviceArchitecture through PlayerSupport.concatThree, with ", " as the third
                    // argument.
                    val supportedABIs = Build.SUPPORTED_ABIS
                    for (abi in supportedABIs) {
                        deviceArchitecture = PlayerSupport.concatThree(
                            deviceArchitecture,
                            abi,
                            ", "
                        )
                    }

                    var deviceName = Build.BOARD

                    var screenSize = deviceinfo.AppUtils.getScreenSize()

                    var fullScreenSize = deviceinfo.AppUtils.getScreenSize()

                    var deviceWidth = deviceinfo.AppUtils.displayMetrics2.widthPixels.toString()

                    var deviceHeight = deviceinfo.AppUtils.displayMetrics2.heightPixels.toString()

                    //设备IMEI码
                    var deviceIMEICode = deviceinfo.AppUtils.imei

                    //设备IP
                    var deviceIP: String? = null
                    // The active network's type picks how deviceIP is found. It stays null when no
                    // network is connected or the type is not mobile, Wi-Fi or Ethernet.
                    run {
                        val context = deviceinfo.AppUtils.getContext()
                        val cm = context
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val info = cm.activeNetworkInfo
                        if (info?.isConnected == true) {
                            // On mobile data, the first non-loopback IPv4 address on any interface
                            // is taken in enumeration order. If there is none, deviceIP stays
                            // null.
                            if (info.type == ConnectivityManager.TYPE_MOBILE) {
                                try {
                                    val enumNicn = NetworkInterface.getNetworkInterfaces()
                                    while (enumNicn.hasMoreElements()) {
                                        val networkInterface = enumNicn.nextElement().inetAddresses
                                        while (networkInterface.hasMoreElements()) {
                                            val inetAddress = networkInterface.nextElement()
                                            if (!inetAddress.isLoopbackAddress
                                                && inetAddress is Inet4Address
                                            ) {
                                                deviceIP = inetAddress.getHostAddress()
                                                break
                                            }
                                        }
                                        // Also leaves the outer loop once the inner loop has found
                                        // an address.
                                        if (deviceIP != null) {
                                            break
                                        }
                                    }
                                } catch (ex: SocketException) {
                                    ex.printStackTrace()
                                }
                            } else if (info.type == ConnectivityManager.TYPE_WIFI) {
                                val wifi = context
                                    .getSystemService(
                                        Context.WIFI_SERVICE
                                    ) as WifiManager
                                @SuppressLint("MissingPermission") val info2 =
                                    wifi.connectionInfo
                                val ipAddress = info2.ipAddress
                                deviceIP = (ipAddress and 0xFF).toString() + "." +
                                        (ipAddress shr 8 and 0xFF) + "." +
                                        (ipAddress shr 16 and 0xFF) + "." +
                                        (ipAddress shr 24 and 0xFF)
                            } else if (info.type == ConnectivityManager.TYPE_ETHERNET) {
                                deviceIP = "0.0.0.0"
                                try {
                                    val enNetI =
                                        NetworkInterface.getNetworkInterfaces()
                                    loop@ while (enNetI.hasMoreElements()) {
                                        val en = enNetI.nextElement()
                                        val enumIpAddr = en.inetAddresses
                                        while (enumIpAddr.hasMoreElements()) {
                                            val intf = enumIpAddr.nextElement()
                                            if (!intf.isLoopbackAddress && intf is Inet4Address) {
                                                deviceIP = intf.getHostAddress()
                                                // The labelled break leaves both loops at the first
                                                // match.
                                                break@loop
                                            }
                                        }
                                    }
                                } catch (e: SocketException) {
                                    deviceIP = "0.0.0.0"
                                }
                            }
                        }
                    }

                var UDID = ""

                (getResponse() as AppRepository).apiService.value.queryAppConfig(
                    name, "Android", userLanguage, userCountry,
                    customerDeviceName, deviceSystemBuildVersion, deviceMac, UDID, deviceId,
                    deviceSystemBuildVersionNameAPI, deviceArchitecture, deviceName, screenSize,
                    fullScreenSize, deviceWidth, deviceHeight, deviceIMEICode, deviceIP, "",
                    ""
                )

            },
                { it ->
                    AppGlobals.config = it.data ?: AppConfigInfo("NO")
                    // Runs only after AppGlobals.config is set. A response without data stores
                    // AppConfigInfo("NO"), so this path never writes null. The last lambda passed
                    // to launchDataWithLifecycle also calls block.
                    block()
                }, true, true, { block() }
            )
        }
    }

    /**
     * Does nothing when channelName is null. On success the first record is published, or null for
     * a null or empty list, and onError also publishes null. Observers therefore see null in both
     * cases.
     */
    fun appVersionControl(channelName: String?) {
        channelName?.let { name ->

            launchDataWithLifecycle(request = {
                (getResponse() as AppRepository).apiService.value.queryVersionControl(name)
            }, success = {
                appVersionLiveData.value = it.data?.firstOrNull()
                if (it.data?.isEmpty() == false) {
                    // Only a non-empty list replaces AppGlobals.appVersionControlInfo. An empty or
                    // null list keeps the previous value.
                    AppGlobals.appVersionControlInfo = it.data?.get(0)
                }
            }, onError = {
                appVersionLiveData.value = null
            }, dialog = true, toast = true)
        }
    }


}
