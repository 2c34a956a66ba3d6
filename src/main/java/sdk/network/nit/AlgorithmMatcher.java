/*
 * match ignores shape and goal and returns 0, which ScaleHelper.calcMethod turns into the device's
 * default algorithm. convertAlgorithm returns the algorithm it is given for every athlete type;
 * for example, type 1 with algorithm 4 gives 4.
 */
package sdk.network.nit;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

/**
 * Picks the body-composition algorithm. The vendor's algorithm table is not in the tree, so no
 * shape or goal selects one of its own: match gives 0 (use the device's algorithm) and the athlete
 * conversion keeps the algorithm as it is.
 */
public class AlgorithmMatcher {

    /**
     * -1 would mean the pair has no algorithm; 0 and 10 mean the device's own algorithm.
     */
    public static int match(UserShape userShape, UserGoal userGoal) {
        return 0;
    }

    public static int convertAlgorithm(int athleteType, int algorithm) {
        return algorithm;
    }
}
