package com.renvovel.teacher.modules.main.bean;

/**
 * 积分
 */
public class PointReward {
    /**
     * jifen : 0
     */
    public int jifen;
}
