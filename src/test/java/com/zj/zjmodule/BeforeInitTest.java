package com.zj.zjmodule;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** Runs in a JVM of its own (surefire does not reuse forks), where the SDK is never initialised. */
public class BeforeInitTest extends ModuleTestBase {

    @Test
    public void voiceRedPocketBeforeInitIsAnError() throws Exception {
        call("loadVoiceRedPocketAd", "{\"adId\":\"v1\",\"userId\":\"u1\"}");
        assertEquals(List.of("err onZjAdError removed"), answers);
    }
}
