package com.jaldanix.www.agricet2018.helper;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void imageNamesTakenMillisecondsApartDiffer() throws Exception {
        String first = Utils.imageName();
        Thread.sleep(5);
        assertNotEquals(first, Utils.imageName());
    }
}
