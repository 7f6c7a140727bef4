/*
 * Response wrapping one started_room_ids String in a non-static inner class that is tied to the
 * enclosing response.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

public class CheckAppreciationResponse extends CallbackBaseResponse {

    public AppreciationStaredClass data;

    public class AppreciationStaredClass {

        public String started_room_ids;
    }
}
