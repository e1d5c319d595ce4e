package com.jaldanix.www.agricet2018.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jaldanix.www.agricet2018.AppTest;

import java.util.HashMap;

import org.junit.Test;

public class JParserAdvTest extends AppTest {

    @Test
    public void queryGoesInTheUrlForGetAndFailuresGiveNull() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "11");
        JParserAdv parser = new JParserAdv();
        assertEquals(2, parser.makeHttpRequest("https://api.example/androidApi/getData.php", "GET", params)
                .getJSONArray("Result").length());
        assertNull(parser.makeHttpRequest("http://127.0.0.1:1/androidApi/getData.php", "POST", params));
        assertNull(parser.makeHttpRequest("https://api.example/androidApi/Images/notice.png", "GET", new HashMap<>()));
        assertNull(parser.makeHttpRequest("https://api.example/androidApi/missing.php", "POST", params));
    }
}
