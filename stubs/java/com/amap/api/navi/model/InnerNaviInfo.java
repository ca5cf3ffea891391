/** Stand-in for the AMap navigation SDK's InnerNaviInfo: a callback argument that only passes through; nothing here builds one (stubs/, see README). */
package com.amap.api.navi.model;

public class InnerNaviInfo {
}
