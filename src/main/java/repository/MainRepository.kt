package repository

import com.quatevel.module_net.mvvm.NetMvvmBase

/**
 * MainViewModel makes no server calls, so this holds no service.
 */
class MainRepository : NetMvvmBase()
