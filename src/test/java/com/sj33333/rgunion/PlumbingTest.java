/*
 * Checks the request layer directly against the server. Model loads a news page, and reports a
 * login refusal through status and info with an empty list. A refused connection becomes status 0
 * with the app's network error text. SimplePost sends a multipart registration carrying a file,
 * and logging in as the new member returns the stored company and an upload path whose bytes must
 * match the file. The last test pins Common.stringToMap to JSON objects only, and MapToBean's
 * turning of numbers into string fields.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sj33333.rgunion.beans.FormFile;
import com.sj33333.rgunion.beans.News;
import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.common.SimplePost;
import com.sj33333.rgunion.model.Model;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 3: Model, RemoteDataHandler and SimplePost against the server, and the rules they rest on. */
public class PlumbingTest extends AppTest {

    @Test
    public void modelLoadsAPageAndShowsRefusals() {
        Model model = new Model(RuntimeEnvironment.getApplication(), true);
        // A null value is left out of the request: sent, cat_id would match no row.
        model.updateData(new PostData().add("m", "News").add("a", "messagelist").add("cat_id", null));
        // Page 1 of seven rows at five rows a page.
        assertEquals(1, model.getStatus());
        assertEquals(7, model.getCount());
        assertEquals(1, model.getPage());
        assertEquals(5, model.getListRows());
        assertEquals("容桂工会召开年度工作会议", model.getList().get(0).get("title"));

        model.select(new PostData().add("m", "Member").add("a", "login").add("username", "zhangsan").add("password", "wrong"));
        assertEquals(0, model.getStatus());
        assertEquals("用户名或密码错误", model.getInfo());
        // On a refusal the list is empty rather than left over from the news page above.
        assertTrue(model.getList().isEmpty());

        model.setAccessURL("http://localhost:1/"); // nothing listens there
        model.select(new PostData().add("m", "News"));
        assertEquals(0, model.getStatus());
        // The text is the app's own network_error resource, not a message from the connection.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), model.getInfo());
    }

    @Test
    public void multipartRegisterThenTheNewMemberLogsIn() throws Exception {
        // Holding all 256 byte values, the file shows whether the multipart body alters any byte
        // on the way.
        byte[] head = new byte[256 + 4]; // every byte value, after a PNG signature start
        head[0] = (byte) 0x89;
        head[1] = 'P';
        for (int i = 0; i < 256; i++) {
            head[4 + i] = (byte) i;
        }
        File file = File.createTempFile("head", ".png");
        Files.write(file.toPath(), head);
        String username = "reg" + System.nanoTime();
        PostData form = new PostData().add("username", username).add("password", "secret").add("phone", "13900000000")
                .add("company", "容桂五金厂").add("linkman", "李四").add("email", username + "@example.com").add("ukey", "YOUR_UKEY");
        Map<String, Object> answer = Common.stringToMap(SimplePost.post(Common.getHostName() + "Member/register",
                form.getMap(), Collections.singletonList(new FormFile(file.getPath(), "head_img"))));
        assertEquals("注册成功", answer.get("info"));

        Model model = new Model(RuntimeEnvironment.getApplication(), true);
        model.select(new PostData().add("m", "Member").add("a", "login").add("username", username).add("password", "secret"));
        assertEquals(1, model.getStatus());
        Map<String, Object> member = model.getList().get(0);
        assertEquals("容桂五金厂", member.get("company"));
        // head_img starts with a slash and the host name ends with one, so substring(1) keeps the
        // URL from having a double slash.
        try (InputStream in = new URL(Common.getHostName() + member.get("head_img").toString().substring(1)).openStream()) {
            assertArrayEquals(head, in.readAllBytes());
        }
    }

    @Test
    public void jsonAndBeanRules() {
        // Non-JSON text, a top-level array and null all give null rather than an exception.
        assertNull(Common.stringToMap("<html>502 Bad Gateway</html>"));
        assertNull(Common.stringToMap("[{\"id\":1}]"));
        assertNull(Common.stringToMap(null));
        Map<String, Object> map = Common.stringToMap("{\"status\":1,\"info\":null,\"list\":[{\"id\":12,\"title\":\"通知\",\"savename\":\"/a.doc\",\"hits\":3}]}");
        // A JSON null comes back as a null value in the map.
        assertNull(map.get("info"));
        List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
        News news = (News) Common.MapToBean(list.get(0), News.class);
        // The numeric id 12 lands in the bean as the string "12".
        assertEquals("12", news.getId());
        assertEquals("通知", news.getTitle());
        assertEquals("/a.doc", news.getSavename());
    }
}
