package l9;

import h9.y_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;

import ma.d_2;

import p9.e_2;

import z9.g_2;

public class a_2 extends g_2 {
   /**
    * A null charset falls back to d_2.a for encoding, but the content type is still built from the
    * null argument.
    */
   public a_2(List<? extends y_2> parameters, String charset) throws UnsupportedEncodingException {
      super(e_2.j(parameters, charset != null?charset:d_2.a.name()), z9.e_2.b("application/x-www-form-urlencoded", charset));
   }

   public a_2(Iterable<? extends y_2> parameters, Charset charset) {
      super(e_2.h(parameters, charset != null?charset:d_2.a), z9.e_2.c("application/x-www-form-urlencoded", charset));
   }
}
