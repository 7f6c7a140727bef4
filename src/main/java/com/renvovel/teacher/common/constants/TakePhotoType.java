/*
 * Integer choices, 1 to 3, for taking a photo, picking one, or cancelling.
 */
package com.renvovel.teacher.common.constants;

/**
 * 声明：相机还是从相册
 */
public class TakePhotoType {
    public static final int TAKE_PHOTO = 1;//拍照
    public static final int CHOOSE_PHOTO = 2;//相册选择
    public static final int CANCLE_PHOTO = 3;//取消
}
