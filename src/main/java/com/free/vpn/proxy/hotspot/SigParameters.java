package com.free.vpn.proxy.hotspot;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.pqc.crypto.lms.LMSigParameters;

/** An LMS parameter set: its type id and its tree height, one 32-byte path node a level. */
public final class SigParameters {
    public static final Map<Integer, SigParameters> byId = new HashMap<>();

    static {
        for (LMSigParameters p : new LMSigParameters[]{LMSigParameters.lms_sha256_n32_h5,
                LMSigParameters.lms_sha256_n32_h10, LMSigParameters.lms_sha256_n32_h15,
                LMSigParameters.lms_sha256_n32_h20, LMSigParameters.lms_sha256_n32_h25}) {
            byId.put(p.getType(), new SigParameters(p.getType(), p.getH()));
        }
    }

    public final int id;
    public final int pathLength;

    private SigParameters(int id, int pathLength) {
        this.id = id;
        this.pathLength = pathLength;
    }
}
