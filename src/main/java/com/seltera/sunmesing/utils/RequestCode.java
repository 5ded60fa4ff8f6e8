/*
 * Integer request codes 1 to 4 for the camera, crop, gallery and signature-change flows.
 */
package com.seltera.sunmesing.utils;

public class RequestCode {

	//打开相机
	public static final int TAKEPHOTO = 1;
	//裁剪图片
	public static final int PHOTO_REQUEST_CUT = 2;
	//相册
	public static final int PhotoGallery = 3;
	//更改签名
	public static final int CHANGESIGNATURE = 4;
}
