/*
 * Firebase ObjectEncoder that writes a ProcessDetails as four named fields: processName, pid,
 * importance and defaultProcess. One shared INSTANCE is used, and the field descriptors are
 * created once as static constants.
 */
package com.free.vpn.proxy.hotspot;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");
    public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor DEFAULT_PROCESS_KEY = FieldDescriptor.of("defaultProcess");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        ProcessDetails details = (ProcessDetails)obj;
        ObjectEncoderContext context = (ObjectEncoderContext)obj2;
        context.add(PROCESS_NAME_KEY, details.getProcessName());
        context.add(PID_KEY, details.getPid());
        context.add(IMPORTANCE_KEY, details.getImportance());
        context.add(DEFAULT_PROCESS_KEY, details.isDefaultProcess());
    }
}
