package com.dravanex.tape.model;

import java.io.Serializable;

/**
 * One tape measure reading, broadcast by TapeMeasurePresenter.
 */
public class TapeMeasureResult implements Serializable {
}
