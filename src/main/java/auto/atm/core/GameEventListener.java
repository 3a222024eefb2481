/*
 * Defines the callback set a receiver implements to be told of incoming game events. Most
 * callbacks take a decoded Packet; others take names, indices, bytes or times, alone or combined
 * with a packet. The interface declares no default methods, so an implementer must supply a body
 * for every callback, even an empty one.
 */
package auto.atm.core;

import auto.atm.net.Packet;

/**
 * Callbacks fall into groups by signature: no-argument start hooks, Packet-only handlers,
 * String-based name handlers, and mixed forms carrying several typed values.
 */
public interface GameEventListener {
    void onStart();

    /**
     * The lettered handleEvent methods all share the same single Packet signature, so the caller's
     * choice of method is all that tells them apart.
     */
    void handleEventA(Packet pkt);

    void handleEventB(Packet pkt);

    void handleEventC(Packet pkt);

    void handleEventD(Packet pkt);

    void handleEventE(Packet pkt);

    void handleEventF(Packet pkt);

    void handleEventG(Packet pkt);

    void handleEventH(Packet pkt);

    void handleEventI(Packet pkt);

    void handleEventJ(Packet pkt);

    void handleEventK(Packet pkt);

    void handleEventL(Packet pkt);

    void handleEventM(Packet pkt);

    void handleEventN(Packet pkt);

    void handleEventO(Packet pkt);

    void handleEventP(Packet pkt);

    void handleEventQ(Packet pkt);

    void handleEventR(Packet pkt);

    void handleEventS(Packet pkt);

    void handleEventT(Packet pkt);

    void handleEventU(Packet pkt);

    void handleEventV(Packet pkt);

    void handleEventW(Packet pkt);

    void handleEventX(Packet pkt);

    void handleEventY(Packet pkt);

    void handleEventZ(Packet pkt);

    /**
     * Single-value callbacks with no packet: a byte, an int index, or a long time.
     */
    void onByte(byte value);

    void onIndex(int index);

    /**
     * Index-plus-packet forms pass the int separately from the packet it came with.
     */
    void onIndexTarget(int index, Packet pkt);

    void onIndexPacketB(int index, Packet pkt);

    void onTime(long time);

    void onTimeB(long time);

    void onPacket(Packet pkt);

    void onPacketB(Packet pkt);

    void onPacketC(Packet pkt);

    void onPacketF(Packet pkt);

    void onPacketL(Packet pkt);
    void onPacketM(Packet pkt);
    void onPacketN(Packet pkt);
    void onPacketO(Packet pkt);
    void onPacketP(Packet pkt);
    void onPacketQ(Packet pkt);
    void onPacketR(Packet pkt);
    void onPacketS(Packet pkt);
    void onPacketT(Packet pkt);
    void onPacketU(Packet pkt);
    void onPacketV(Packet pkt);
    void onPacketW(Packet pkt);
    void onPacketX(Packet pkt);
    void onPacketY(Packet pkt);
    void onPacketZ(Packet pkt);

    /**
     * Carries three long values plus a String label alongside the packet they belong to.
     */
    void onTimeResult(long time, long id, long score, String label, Packet pkt);

    /**
     * String-only callbacks; the pair and triple forms that follow add a second String and, for
     * the triple, an int.
     */
    void onName(String name);

    void onNameB(String name);

    void onNameC(String name);

    void onNameD(String name);

    void onNameE(String name);

    void onNameF(String name);

    void onNamePair(String name, String other);

    void onNamePairB(String name, String other);

    void onNameTripleB(String name, String other, int third);

    void onNamePacket(String name, Packet pkt);

    void onNamePairC(String name, String id);

    void onNameByte(String name, byte value);

    void onStartB();

    void onTimeName(long time, String name, Packet pkt);

    /**
     * Takes two Strings, a byte, a short and three longs in this fixed order; implementers must
     * keep it when reading arguments.
     */
    void onNamedEvent(String name, String other, byte b, short s, long a, long b2, long c);

    void onPacketD(Packet pkt);

    void onNamePairD(String name, String other);

    void onNameG(String name);

    void onNameH(String name);

    void onPacketE(Packet pkt);

    void onNameIndex(String name, int index);

    void onPacketK(Packet pkt);

    void onNamePairIndex(String name, String id, int index);

    void onStartC();

    /**
     * The widest callback: three Strings, an int, a byte and two longs, passed in the order
     * declared.
     */
    void onFullEvent(String name, String id, String other, int index, byte category, long timestamp, long duration);

    void onStartD();

    void onStartE();

    void onStartF();

    void onPacketG(Packet pkt);

    void onStartG();

    void onStartJ();

    void onStartK();

    void onPacketH(Packet pkt);

    /**
     * Array forms hand over int arrays as received; the pair version below passes two separate
     * arrays.
     */
    void onNamePairIndices(String name, String id, int[] indices);

    void onStartH();

    void onPacketI(Packet pkt);

    void onNamePairIndexPair(String name, String id, int[] idxArray1, int[] idxArray2);

    void onPacketJ(Packet pkt);

    void onNameIndices(String name, int[] indices);

    void onStartI();

    /**
     * The Aa to Az handlers, plus AA, repeat the single Packet signature.
     */
    void onPacketAA(Packet pkt);

    void onPacketAa(Packet pkt);

    void onPacketAb(Packet pkt);

    void onPacketAc(Packet pkt);

    void onPacketAd(Packet pkt);

    void onPacketAe(Packet pkt);
    void onPacketAf(Packet pkt);
    void onPacketAg(Packet pkt);
    void onPacketAh(Packet pkt);
    void onPacketAi(Packet pkt);
    void onPacketAj(Packet pkt);
    void onPacketAk(Packet pkt);
    void onPacketAl(Packet pkt);
    void onPacketAm(Packet pkt);
    void onPacketAn(Packet pkt);
    void onPacketAo(Packet pkt);
    void onPacketAp(Packet pkt);
    void onPacketAq(Packet pkt);
    void onPacketAr(Packet pkt);
    void onPacketAs(Packet pkt);
    void onPacketAt(Packet pkt);
    void onPacketAu(Packet pkt);
    void onPacketAv(Packet pkt);
    void onPacketAw(Packet pkt);
    void onPacketAx(Packet pkt);
    void onPacketAy(Packet pkt);
    void onPacketAz(Packet pkt);

}
