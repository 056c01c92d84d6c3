/*
 * Runs one of three deferred jobs as a Callable. Kinds 0 and 1 forward a counter, four strings and
 * a flag to AccountRepository request methods. Kind 2 serializes a Sentry session replay: the
 * event, an optional recording and an optional video file become separate byte items keyed by item
 * type. The item map is then passed to io.sentry.i4.h, and a recording file that was given is
 * always handled in the finally block.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.remote.AccountRepository;

import io.sentry.ILogger;
import io.sentry.p4;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReplaySerializeTask implements Callable {
    /**
     * Fields are shared by both shapes. For kinds 0 and 1, scope holds the counter and the other
     * object fields hold strings. For kind 2 they hold the values of the same-named constructor
     * parameters.
     */
    public final int kind;
    public final Object scope;
    public final Object envelope;
    public final Object replayRecording;
    public final Object recordingFile;
    public final Object logger;
    public final boolean deleteAfter;
    public ReplaySerializeTask(io.sentry.d1 scope, io.sentry.h5 envelope, io.sentry.j3 replayRecording, File recordingFile, ILogger logger, boolean deleteAfter){
        this.kind=2;this.scope=scope;this.envelope=envelope;this.replayRecording=replayRecording;
        this.recordingFile=recordingFile;this.logger=logger;this.deleteAfter=deleteAfter;
    }
    /**
     * logger receives the fourth string and recordingFile the third. call() reads them back in
     * matching order, so the request methods see first, second, third, flag, fourth.
     */
    public ReplaySerializeTask(AtomicInteger counter, String first,String second,String third,boolean flag,String fourth,int kind){
        this.kind=kind;this.scope=counter;this.envelope=first;this.replayRecording=second;
        this.recordingFile=third;this.deleteAfter=flag;this.logger=fourth;
    }
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return AccountRepository.performRequest((AtomicInteger) this.scope,(String) this.envelope,(String) this.replayRecording,(String) this.recordingFile,this.deleteAfter,(String) this.logger);
            case 1:
                return AccountRepository.performSecondRequest((AtomicInteger) this.scope,(String) this.envelope,(String) this.replayRecording,(String) this.recordingFile,this.deleteAfter,(String) this.logger);
            default:
            {
                io.sentry.d1 scope=(io.sentry.d1)this.scope;
                io.sentry.h5 envelope= (io.sentry.h5)this.envelope;
                io.sentry.j3 replayRecording=(io.sentry.j3)this.replayRecording;
                File recordingFile=(File)this.recordingFile;
                ILogger logger=(ILogger)this.logger;
                boolean deleteAfter=this.deleteAfter;
                try {
                    // One writer over one buffer serves every item. After each item the buffer is
                    // copied and then reset, so no item carries bytes from the one before.
                    try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, io.sentry.i4.d))) {
                        // insertion order of the items is kept in the payload
                        LinkedHashMap items = new LinkedHashMap<>();
                        scope.e(envelope, writer);
                        // The event bytes go under the ReplayEvent type. The recording follows
                        // under ReplayRecording only when one was given.
                        items.put(io.sentry.o4.ReplayEvent.getItemType(), outputStream.toByteArray());
                        outputStream.reset();
                        if (replayRecording != null) {
                            scope.e(replayRecording, writer);
                            items.put(io.sentry.o4.ReplayRecording.getItemType(), outputStream.toByteArray());
                            outputStream.reset();
                        }
                        // A missing or nonexistent file leaves the video item out, and so does a
                        // read that yields zero bytes.
                        if (recordingFile != null && recordingFile.exists()) {
                            byte[] videoBytes =
                                    io.sentry.config.a.D(10485760L, recordingFile.getPath());
                            if (videoBytes.length > 0) {
                                items.put(io.sentry.o4.ReplayVideo.getItemType(), videoBytes);
                            }
                        }
                        return io.sentry.i4.h(items);
                    }
                } catch (Throwable e) {
                    // Any Throwable, including one thrown while closing the streams, is handed to
                    // the logger with p4.ERROR. The task then returns null.
                    logger.c(
                            p4.ERROR,
                            "Could not serialize replay recording",
                            e);
                } finally {
                    // Cleanup runs on success and failure alike and depends only on whether a file
                    // was given, not on whether it existed. Without deleteAfter only the file
                    // itself is deleted. With it, the parent directory is passed to
                    // io.sentry.config.a.f.
                    if (recordingFile != null) {
                        if (deleteAfter) {
                            io.sentry.config.a.f(recordingFile.getParentFile());
                        } else {
                            recordingFile.delete();
                        }
                    }
                }
                // Reached only after a caught failure, because the success path returns inside the
                // try.
                return null;
            }
        }

    }
}
