/*
 * Empty class with no fields or methods; it only provides a type in this package.
 */
package com.quatevel.module_net.mvvm;

public class NetMvvmBase {

}
