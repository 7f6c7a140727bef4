package com.renvovel.teacher.base;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the network centres.
 */
public abstract class BaseNetCenter {

    /**
     * The requests sent and not yet answered, by their toString(); the response handler removes
     * each one when it completes or fails. Touched from the network threads, hence synchronized.
     */
    public static final Set<String> reqs = Collections.synchronizedSet(new HashSet<String>());
}
