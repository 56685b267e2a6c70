/*
 * Stand-in for the Baidu face liveness SDK (vendor AAR, not served), written for this project.
 */
package com.baidu.idl.facelive.api.entity;

import java.util.ArrayList;
import java.util.List;

/** Settings of one liveness mode: the actions asked for, how many at random, the pass score. */
public class LivenessValueModel {
    /** Action names, in the order they are asked for. */
    public final List<String> actionList = new ArrayList<>();
    public int actionRandomNumber;
    public float livenessScore;
}
