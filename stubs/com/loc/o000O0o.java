/*
 * Stand-in for the AMap location SDK's FlatBuffers table base (com.loc.o000O0o), a copy of
 * com.google.flatbuffers.Table: extends the real one.
 */
package com.loc;

public class o000O0o extends com.google.flatbuffers.Table {
}
