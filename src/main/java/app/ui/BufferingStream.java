/*
 * Collects written bytes in memory: OooO0OO appends to the buffer, and OooO0O0 hands back
 * everything accumulated and swaps in an empty buffer.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BufferingStream extends com.loc.oo000o
{
  public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

  public BufferingStream()
  {
    super();
  }

  public BufferingStream(com.loc.oo000o base)
  {
    super(base);
  }

  // Returns everything written so far and starts a fresh buffer
  @Override
  public final byte[] OooO0O0(byte[] buffer)
  {
    // toByteArray copies the bytes, so later writes do not change the returned array.
    byte[] readData = this.buffer.toByteArray();

    try
    {
      this.buffer.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

    this.buffer = new ByteArrayOutputStream();
    return readData;
  }

  @Override
  public final void OooO0OO(byte[] bytes)
  {
    try
    {
      // A null array throws inside the try and is printed, and nothing is written.
      buffer.write(bytes);
    }
    catch(Throwable e)
    {
      e.printStackTrace();
    }
  }
}
