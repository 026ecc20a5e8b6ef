package repository

import com.quatevel.module_net.mvvm.NetMvvmBase

/**
 * The ikun and sight-bead lists are built in the app, so this holds no service.
 */
class IKunTypeRepository : NetMvvmBase()
