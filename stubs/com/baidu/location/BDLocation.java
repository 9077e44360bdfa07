/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: one position fix handed
 * to a BDLocationListener. No caller here reads anything from it.
 */
package com.baidu.location;

public class BDLocation {
}
