package l9;

import org.apache.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.protocol.HTTP;

import org.apache.http.client.utils.URLEncodedUtils;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

public class a_2 extends StringEntity {
   /**
    * A null charset falls back to HTTP.DEF_CONTENT_CHARSET for encoding, but the content type is still built from the
    * null argument.
    */
   public a_2(List<? extends NameValuePair> parameters, String charset) throws UnsupportedEncodingException {
      super(URLEncodedUtils.format(parameters, charset != null?charset:HTTP.DEF_CONTENT_CHARSET.name()), ContentType.create("application/x-www-form-urlencoded", charset));
   }

   public a_2(Iterable<? extends NameValuePair> parameters, Charset charset) {
      super(URLEncodedUtils.format(parameters, charset != null?charset:HTTP.DEF_CONTENT_CHARSET), ContentType.create("application/x-www-form-urlencoded", charset));
   }
}
