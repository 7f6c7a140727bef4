/*
 * Empty marker type; sendEvent accepts only events that extend it before posting them to the bus.
 */
package com.renvovel.teacher.base;

public class BaseEvent  {

}
