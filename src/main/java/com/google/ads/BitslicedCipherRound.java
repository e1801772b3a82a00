/*
 * Updates many integer fields of a CipherState in place through one long, fixed run of AND, OR,
 * XOR and NOT assignments, with no branches, loops, calls or local variables. The constructor
 * binds a single state object, and each transform call runs the whole sequence once, leaving its
 * results in that same object for whoever holds it. Java's bitwise operators combine only bits at
 * the same position, so every bit position of the words is an independent lane running its own
 * copy of the network. Fields serve as inputs, outputs and scratch slots in turn, so statement
 * order alone decides which value each read sees.
 */
package com.google.ads;

// Applies one fixed boolean network to the words held in CipherState; the byte arrays are not read.
final class BitslicedCipherRound implements BlockTransform {
  /**
   * Held by reference and never replaced, so every transform call reads and writes this one
   * object; two instances built on the same CipherState would change each other's inputs.
   */
  final CipherState state;

  /**
   * Keeps the given object as is, without copying or checking it; a null argument is accepted here
   * and only fails, with a NullPointerException, when transform reads its first field.
   */
  BitslicedCipherRound(CipherState state) {
    this.state = state;
  }

  /**
   * Performs one pass of the network over the current field values and returns nothing, so results
   * are visible only through the state. Neither array parameter is dereferenced, so nulls pass
   * through. A call is not idempotent: many fields are updated with ^= or built from their own old
   * value, so a second call on one state applies the network to the first call's output instead of
   * reproducing it. A field may hold several unrelated values during the pass; its meaning at a
   * read is set by the nearest assignment above.
   */
  @Override
  public void transform(byte[] ctx, byte[] cty) {
    // Both XORs land in wce before wbS reads it, so wbS takes the old wce combined with wbq and
    // wz; with four-bit lanes wce=0011, wbq=0101 and wz=1001, wce becomes 0110 and then 1111, and
    // that 1111 is XORed into wbS.
    state.wce ^= state.wbq;
    state.wce ^= state.wz;
    state.wbS ^= state.wce;
    // wbr is masked by wz and then mixed with the entry value of wbU; the next statement
    // overwrites wbU with wb ^ wad, so swapping those two would feed the new wbU into wbr.
    state.wbr &= state.wz;
    state.wbr ^= state.wbU;
    state.wbU = state.wb ^ state.wad;
    state.wce = state.wbU ^ state.wN;
    // This OR and the XOR after it leave wN & ~wbU in wbq: wbU=1100 and wN=1010 give 1110, and XOR
    // with 1100 leaves 0010. The value is consumed at once by wav, which is why wbq is rebuilt
    // from wbU | wN right after.
    state.wbq = state.wbU | state.wN;
    state.wbq = state.wbq ^ state.wbU;
    state.wav ^= state.wbq;
    // Recomputed rather than reused because the XOR above already changed wbq; this fresh wbU | wN
    // is cut by ~wal and XORed with wbZ, and the result is folded into wbP.
    state.wbq = state.wbU | state.wN;
    state.wbq = state.wbq & ~state.wal;
    state.wbq ^= state.wbZ;
    state.wbP ^= state.wbq;
    // From here wbq is a running value built from wb, wN, wad, wal, wbI, wV and wav; it has to
    // stay untouched until it is XORed into wbI further down, and no statement in between assigns
    // wbq.
    state.wbq =
        state.wb & ~state.wN;
    state.wbq ^= state.wad;
    state.wbq =
        state.wal | state.wbq;
    state.wbq ^= state.wbI;
    state.wbq =
        state.wV | state.wbq;
    state.wbq ^= state.wav;
    // wav can be reassigned here because its earlier value has just been folded into wbq. It now
    // carries ((wb ^ wr) & wz) ^ wbR; wal is then kept only where that value is clear, wbr is
    // mixed in, and the result is folded into waV.
    state.wav = state.wb ^ state.wr;
    state.wav &= state.wz;
    state.wav ^= state.wbR;
    state.wav =
        state.wal & ~state.wav;
    state.wav ^= state.wbr;
    state.waV ^= state.wav;
    // wA absorbs the updated waV, and the two masks that follow, wA & ~wQ into waV and wQ | wA
    // into wav, read that new wA; the old waV is not read again, since it was consumed by the
    // update of wA.
    state.wA ^= state.waV;
    state.waV = state.wA & ~state.wQ;
    state.wav =
        state.wQ | state.wA;
    // wbR = wad & wb is read by several chains below (with wal, with wbF, with ~wN) and is only
    // rewritten later as wad & ~wbR, so that rewrite has to stay after all of these reads.
    state.wbR =
        state.wad & state.wb;
    state.wbI = state.wbR & state.wal;
    state.wbI ^= state.wbL;
    state.wbI = state.wbI & ~state.wV;
    state.wbF ^= state.wbR;
    state.was ^= state.wbF;
    state.was = state.wV |
        state.was;
    // Builds wbR & ~wN, XORs in the wbU set at the top (wb ^ wad), ORs in wal and XORs in wce; the
    // result is folded into waH, which is then widened by wF and mixed with wau before updating
    // wag.
    state.wbF = state.wbR
        & ~state.wN;
    state.wbF ^=
        state.wbU;
    state.wbF = state.wal |
        state.wbF;
    state.wbF ^=
        state.wce;
    state.waH ^=
        state.wbF;
    state.waH = state.waH |
        state.wF;
    state.waH = state.wau ^ state.waH;
    state.wag ^=
        state.waH;
    // Both masks read the wag just updated; waH and wau can be replaced because their old values
    // were consumed when wag was formed.
    state.waH = state.wQ &
        ~state.wag;
    state.wau = state.wA
        & ~state.wag;
    state.wbF = state.wN | state.wbR;
    state.wbF = state.waN ^ state.wbF;
    // The step above read the entry value of waN before this overwrite. These two statements give
    // wbR & wN: with wbR=1100 and wN=1010, wbR & ~wN is 0100 and XOR with 1100 leaves 1000. wbU is
    // then built from waN with ~wal and the entry waL, and the chain reaches wai.
    state.waN = state.wbR & ~state.wN;
    state.waN = state.wbR ^ state.waN;
    state.wbU = state.waN
        & ~state.wal;
    state.wbU =
        state.waL ^ state.wbU;
    state.wbI = state.wbU ^ state.wbI;
    state.wbI =
        state.wbI | state.wF;
    state.wbI = state.wbq ^ state.wbI;
    state.wai ^= state.wbI;
    // The updated wai now drives a cluster with wg, wM and wo: wbI takes wg & wai, and wbq becomes
    // wai ^ (wg & ~wai & wo); with wai=1100, wg=1010 and wo=0011 the masked term is 0010 and wbq
    // ends as 1110.
    state.wbI = state.wg & state.wai;
    state.wbq = state.wg
        & ~state.wai;
    state.wbq =
        state.wbq & state.wo;
    state.wbq =
        state.wai ^ state.wbq;
    state.wbh ^= state.wai;
    // waL and wbU both become wg & wai & ~wM, then wbU turns into wai & ~(wg & ~wM): with
    // wai=1111, wg=1100 and wM=1010, wai & ~wM is 0101, the AND with wg gives 0100, and the XOR
    // leaves 1011. That value goes into wcf before being masked by ~wo and XORed with wai again.
    state.wbU = state.wai
        & ~state.wM;
    state.waL = state.wg &
        state.wbU;
    state.wbU = state.wg
        & state.wbU;
    state.wbU =
        state.wai ^ state.wbU;
    state.wcf ^=
        state.wbU;
    state.wbU = state.wbU &
        ~state.wo;
    state.wbU =
        state.wai ^ state.wbU;
    // wbZ ends as wM & ~wai & ~wg: wM=1110, wai=1000 and wg=0100 give wbL=0110, wg & wbL=0100, and
    // the XOR leaves 0010; it is then masked by ~wo.
    state.wbL = state.wM
        & ~state.wai;
    state.wbZ = state.wg &
        state.wbL;
    state.wbZ =
        state.wbL ^ state.wbZ;
    state.wbZ =
        state.wbZ & ~state.wo;
    // wbL is narrowed to wg & wM & ~wai, used to clear bits of wo, and XORed with the wbh updated
    // above, so wbh must not be reassigned before this read; its reassignment to wM | wai comes
    // next.
    state.wbL = state.wg &
        state.wbL;
    state.wbL =
        state.wo & ~state.wbL;
    state.wbL =
        state.wbh ^ state.wbL;
    state.wbh = state.wM | state.wai;
    state.wbc =
        state.wg & ~state.wbh;
    state.wbI =
        state.wbh ^ state.wbI;
    state.wbI =
        state.wo & ~state.wbI;
    state.wbC =
        state.wbh & ~state.wai;
    state.wbC =
        state.wg & ~state.wbC;
    state.wbC =
        state.wbh ^ state.wbC;
    // wbh switches to wM & wai, and wbe becomes wai & ~wbh, which equals wai & ~wM; the entry
    // value of waO is read once below before waO is replaced using wo and wcd.
    state.wbh =
        state.wM & state.wai;
    state.waT =
        state.wbh ^ state.wg;
    state.waT =
        state.wo | state.waT;
    state.wbe =
        state.wai & ~state.wbh;
    state.wbg =
        state.wg & ~state.wbe;
    state.wao =
        state.wbg & state.wo;
    state.wbg =
        state.wo | state.wbg;
    // wcd still holds its entry value here and in the waO chain below; it is only replaced by wM ^
    // wai afterwards, so those reads must stay above that assignment.
    state.wbg = state.wcd ^ state.wbg;
    state.wbe =
        state.wg & ~state.wbe;
    state.wbe =
        state.wbh ^ state.wbe;
    state.waT =
        state.wbe ^ state.waT;
    state.waO = state.wbh
        ^ state.waO;
    state.waO =
        state.wo & state.waO;
    state.waO =
        state.wcd ^ state.waO;
    // wcd is built as wM ^ wai and, after wbG branches off it, gains wg, giving a three-way
    // parity: wM=1100, wai=1010 and wg=1001 give 0110 and then 1111. wbG must read wcd before that
    // last XOR.
    state.wcd = state.wM ^ state.wai;
    state.wbG = state.wg & ~state.wcd;
    state.wbG =
        state.wbh ^ state.wbG;
    state.wbI =
        state.wbG ^ state.wbI;
    state.wcd ^= state.wg;
    state.wao = state.wcd ^ state.wao;
    // Combines the entry value of wcb with waN, wV, the entry wbf, wF and the wbP updated near the
    // top; the result is folded into wk, after which wcb is free for reuse.
    state.wcb = state.waN ^
        state.wcb;
    state.wcb =
        state.wV | state.wcb;
    state.wcb = state.wbf ^ state.wcb;
    state.wcb =
        state.wcb & ~state.wF;
    state.wcb =
        state.wbP ^ state.wcb;
    state.wk ^= state.wcb;
    // wbR becomes wad & ~wb, since wad & ~(wad & wb) drops only the shared bits: wad=1100 and
    // wb=1010 give 1000 as the shared part and 0100 as the result. It is then widened by wN and
    // mixed with the entry value of wbY.
    state.wbR = state.wad &
        ~state.wbR;
    state.wbR =
        state.wN | state.wbR;
    state.wbR =
        state.wbY ^ state.wbR;
    // wbY reads the wce set at the top (wbU ^ wN) and feeds wam; wbR is then cut by ~wal and mixed
    // with wbF and was before the result reaches wi.
    state.wbY = state.wal &
        ~state.wbR;
    state.wbY =
        state.wce ^ state.wbY;
    state.wam ^=
        state.wbY;
    state.wbR =
        state.wbR & ~state.wal;
    state.wbR =
        state.wbF ^ state.wbR;
    state.was = state.wbR ^
        state.was;
    state.was =
        state.was & ~state.wF;
    state.was = state.wam ^
        state.was;
    state.wi ^=
        state.was;
    // After wi changes, its pairings with wG are spread over many fields: was and wbP take wi &
    // ~wG, wam, wbY and wcb take wi & wG, and wbR and wbF take wi & wG & ~wy. wce becomes wi | wG
    // by XORing wG into wi & ~wG: wi=1100 and wG=1010 give 0100 and then 1110.
    state.was =
        state.wi & ~state.wG;
    state.wam =
        state.wi & state.wG;
    state.wbR =
        state.wam & ~state.wy;
    state.wbF =
        state.wam & ~state.wy;
    state.wbY =
        state.wi & state.wG;
    state.wce =
        state.wi & ~state.wG;
    state.wce =
        state.wG ^ state.wce;
    state.wcb =
        state.wi & state.wG;
    state.wbP =
        state.wi & ~state.wG;
    // wbf = wj & ~wb is also read much later when wap is updated, and no assignment to wbf comes
    // between, so that read still sees this value.
    state.wbf =
        state.wj & ~state.wb;
    state.wbw = state.wbf ^
        state.wbw;
    state.wbw =
        state.wbw & ~state.wal;
    state.wbw =
        state.wbr ^ state.wbw;
    state.wbV ^= state.wbw;
    // wE is updated from wbV, and the chains that follow widen waL, wbC and wbZ by wE before
    // mixing them with values built from wai; wbN simply absorbs wE.
    state.wE ^=
        state.wbV;
    state.waL = state.wE |
        state.waL;
    state.waL = state.wbq ^
        state.waL;
    state.wbC = state.wE |
        state.wbC;
    state.wbC = state.wbe ^
        state.wbC;
    state.wbZ = state.wE |
        state.wbZ;
    state.wbZ = state.waT ^
        state.wbZ;
    state.wbN ^=
        state.wE;
    // wbe reduces to wa & ~wE: wa=1100 and wE=1010 give waT=1110 and then 0100. The wac terms in
    // this block are built from such pairings of wa and wE.
    state.waT = state.wa |
        state.wE;
    state.wbe =
        state.waT & ~state.wE;
    state.wbq = state.wac &
        ~state.wbe;
    state.wbq =
        state.wa ^ state.wbq;
    // wbV ends as waT | wac, because XOR with wac & ~waT only adds the wac bits outside waT:
    // waT=1110 and wac=0011 give 0001 and then 1111.
    state.wbV =
        state.wac & ~state.waT;
    state.wbV ^=
        state.waT;
    state.wbw =
        state.wac & ~state.waT;
    // wbr holds wa & wE, and waN, wcd and wbG each start from wac & wbr; waD, below, holds wa &
    // ~wE, and wbp, waJ, waS, wch and finally waD itself start from wac & waD, while waz is waD ^
    // wac.
    state.wbr =
        state.wa & state.wE;
    state.waN = state.wac &
        state.wbr;
    state.waN =
        state.wa ^ state.waN;
    state.wcd =
        state.wac & state.wbr;
    state.wbG =
        state.wac & state.wbr;
    state.wbG =
        state.wE ^ state.wbG;
    state.waD =
        state.wa & ~state.wE;
    state.wbw =
        state.waD ^ state.wbw;
    state.wbp =
        state.wac & state.waD;
    state.waz =
        state.waD ^ state.wac;
    state.waJ =
        state.wac & state.waD;
    state.waJ ^=
        state.wE;
    state.waS =
        state.wac & state.waD;
    state.wch =
        state.wac & state.waD;
    state.wch ^=
        state.wbr;
    state.waD =
        state.wac & state.waD;
    // wbh, wbI, wcf, wbg and wbU are combined with wE in this stretch; each was last set in the
    // wai cluster above, so these steps must stay after it.
    state.wbh =
        state.wbh & ~state.wE;
    state.wbh =
        state.wbc ^ state.wbh;
    state.wbc =
        state.wac & state.wE;
    state.wbc =
        state.wbr ^ state.wbc;
    // wci is wE & ~wa, the third of the AND pairings of wa and wE; wao, below, is their XOR.
    state.wci =
        state.wE & ~state.wa;
    state.wbp = state.wci ^
        state.wbp;
    state.wci =
        state.wac & state.wci;
    state.wbI =
        state.wE | state.wbI;
    state.wbI = state.wbL ^
        state.wbI;
    state.wbL =
        state.wac & state.wE;
    state.wbL =
        state.wa ^ state.wbL;
    state.wcf =
        state.wcf & ~state.wE;
    state.wcf =
        state.waO ^ state.wcf;
    state.wbg =
        state.wbg & ~state.wE;
    state.wbg =
        state.wao ^ state.wbg;
    // waO is replaced with wac & ~(wa ^ wE), and wao is then rebuilt as wa ^ (wac & ~wao); the
    // earlier waO was already folded into wcf just above.
    state.wao = state.wa ^
        state.wE;
    state.waO =
        state.wac & ~state.wao;
    state.wci = state.wao ^
        state.wci;
    state.waS =
        state.wao ^ state.waS;
    state.wao =
        state.wac & ~state.wao;
    state.wao =
        state.wa ^ state.wao;
    state.wbU =
        state.wbU & ~state.wE;
    state.wbU =
        state.waF ^ state.wbU;
    // A chain carries wbf through the entry values of wap, wbs and waR, keeps wH only where the
    // running value is clear, and mixes in the entry wn, ending in wO; the fields it passed
    // through are then reassigned from wO and wy.
    state.wap =
        state.wbf ^ state.wap;
    state.wbs =
        state.wap ^ state.wbs;
    state.waR =
        state.wbs ^ state.waR;
    state.waR = state.wH &
        ~state.waR;
    state.waR = state.wn ^
        state.waR;
    state.wO = state.waR ^
        state.wO;
    // With wO updated, waR and wn both take wy & ~wO and wbs and wap both take wO | wy; each of
    // these starts a separate chain later.
    state.waR = state.wy &
        ~state.wO;
    state.wn = state.wy &
        ~state.wO;
    state.wbs =
        state.wO | state.wy;
    state.wap =
        state.wO | state.wy;
    // wbf becomes wr & ~wb by XORing wb into wr | wb: wr=1100 and wb=1010 give 1110 and then 0100.
    // It is masked by wz and XORed with wca before feeding waM and wm.
    state.wbf =
        state.wr | state.wb;
    state.wbf =
        state.wb ^ state.wbf;
    state.wbf =
        state.wbf & state.wz;
    state.wbf =
        state.wca ^ state.wbf;
    state.waM = state.wbf
        ^ state.waM;
    state.waM =
        state.wH & ~state.waM;
    state.waM =
        state.wbS ^ state.waM;
    state.wm ^=
        state.waM;
    // wba is cut by ~wc and passes through wbJ, waC, wae and wbu into wL; wL then masks a long run
    // of pairs.
    state.wba =
        state.wba & ~state.wc;
    state.wba =
        state.wbJ ^ state.wba;
    state.waC = state.wba ^
        state.waC;
    state.waC =
        state.wae | state.waC;
    state.waC =
        state.wbu ^ state.waC;
    state.wL =
        state.waC ^ state.wL;
    // Each step in this run masks a value by wL or ~wL and XORs in a partner; several partners,
    // such as ws, way and wax, are overwritten later in the same run, so their reads here see
    // earlier values and the order of the pairs matters.
    state.waq = state.wL &
        state.waq;
    state.waq =
        state.ws ^ state.waq;
    state.waq = state.waq |
        state.waj;
    state.ws = state.wL &
        state.wax;
    state.ws =
        state.wan ^ state.ws;
    state.ws =
        state.wbA | state.ws;
    state.wbK = state.wL &
        state.wbK;
    state.wbK =
        state.waQ ^ state.wbK;
    state.waA = state.wL &
        ~state.waA;
    state.waA =
        state.wby ^ state.waA;
    state.waw = state.wL &
        state.waw;
    state.waw =
        state.way ^ state.waw;
    state.waw =
        state.waw | state.waj;
    state.way = state.wL &
        ~state.wbo;
    state.way =
        state.waB ^ state.way;
    state.ws = state.way ^
        state.ws;
    state.wax =
        state.wL & state.wax;
    state.wax =
        state.wbO ^ state.wax;
    state.wax =
        state.wbA | state.wax;
    state.wbv = state.wL &
        state.wbv;
    state.wbv =
        state.wat ^ state.wbv;
    state.wbv =
        state.wbv & ~state.waj;
    state.waG = state.wL &
        ~state.waG;
    state.waG =
        state.war ^ state.waG;
    state.waq =
        state.waG ^ state.waq;
    // wq absorbs waq, and waq is then reused as wG & wq. The statements that follow derive many
    // pairings of wq, wG and wi, each further masked by wy or wa.
    state.wq = state.waq ^
        state.wq;
    state.waq =
        state.wG & state.wq;
    state.wcb =
        state.waq ^ state.wcb;
    state.wcb =
        state.wy | state.wcb;
    // waG goes from wG & ~waq, equal to wG & ~wq, to wi & ~waG and then waq ^ waG; with wG=1100,
    // wq=1010 and wi=0110, waq is 1000, wG & ~waq is 0100, wi & ~0100 is 0010, and the XOR gives
    // 1010.
    state.waG =
        state.wG & ~state.waq;
    state.waG = state.wi &
        ~state.waG;
    state.waG =
        state.waq ^ state.waG;
    state.war =
        state.wi & state.waq;
    state.wat =
        state.wi & state.wq;
    state.wbO =
        state.wat & ~state.wy;
    state.wbO =
        state.wce ^ state.wbO;
    state.wat =
        state.wy | state.wat;
    state.way =
        state.wG & ~state.wq;
    state.way =
        state.way ^ state.wi;
    state.wbF =
        state.way ^ state.wbF;
    state.wbF =
        state.wbF & ~state.wa;
    // waB holds wq & ~wG, which shares no bit with the wi & wG still in wbY, so the later XOR into
    // wbY acts as an OR of the two.
    state.waB =
        state.wq & ~state.wG;
    state.wby =
        state.wi & state.waB;
    state.wby =
        state.waq ^ state.wby;
    state.wby =
        state.wy | state.wby;
    state.wby =
        state.waG ^ state.wby;
    state.wbY =
        state.waB ^ state.wbY;
    state.waG =
        state.wbY & ~state.wy;
    state.waG =
        state.was ^ state.waG;
    state.waG =
        state.waG & ~state.wa;
    state.waG =
        state.wbO ^ state.waG;
    state.wbY =
        state.wy & ~state.wbY;
    state.wbY =
        state.was ^ state.wbY;
    state.wbY =
        state.wa | state.wbY;
    state.wbO = state.waB
        & ~state.wa;
    state.waB =
        state.waB | state.wy;
    // waq is widened to wq | wG; waQ first takes waq ^ wi for wcb and is then replaced by waq &
    // ~wG, equal to wq & ~wG, before being XORed into wbP, which still holds wi & ~wG.
    state.waq =
        state.wq | state.wG;
    state.waQ =
        state.waq ^ state.wi;
    state.wcb =
        state.waQ ^ state.wcb;
    state.waQ =
        state.waq & ~state.wG;
    state.wbP=
        state.waQ ^ state.wbP;
    state.wan =
        state.wbP | state.wy;
    state.wan =
        state.wam ^ state.wan;
    state.wan =
        state.wan & ~state.wa;
    state.wbP =
        state.wbP | state.wy;
    state.wbP =
        state.way ^ state.wbP;
    state.wbY =
        state.wbP ^ state.wbY;
    // wbP is rebuilt as waq | wi, since XOR with wi & ~waq only adds wi's bits outside waq:
    // waq=1100 and wi=0110 give 0010 and then 1110.
    state.wbP =
        state.wi & ~state.waq;
    state.wbP =
        state.waq ^ state.wbP;
    state.wbP =
        state.wy & ~state.wbP;
    state.wbP =
        state.wce ^ state.wbP;
    state.wbO =
        state.wbP ^ state.wbO;
    // wbP becomes wq ^ wG and is read by wce, wat, wbR and war before its next assignment.
    state.wbP =
        state.wq ^ state.wG;
    state.wce =
        state.wi & state.wbP;
    state.wce =
        state.waQ ^ state.wce;
    state.waB =
        state.wce ^ state.waB;
    state.waB =
        state.waB & ~state.wa;
    state.waB =
        state.wby ^ state.waB;
    state.wat ^=
        state.wbP;
    state.wbF =
        state.wat ^ state.wbF;
    state.wbR =
        state.wbP ^ state.wbR;
    state.wbR = state.wa |
        state.wbR;
    state.wbR =
        state.wcb ^ state.wbR;
    state.war = state.wbP
        ^ state.war;
    state.war =
        state.wy & state.war;
    state.war =
        state.was ^ state.war;
    state.wan =
        state.war ^ state.wan;
    // More wL-masked pairs end in wbd, which is folded into ww; ww then masks the chains for wbh,
    // waL, wbC and wcf built earlier from wai and wE, and these land in wD, wH, wZ and wad.
    state.wbl =
        state.wL & state.wbl;
    state.wbl =
        state.wbB ^ state.wbl;
    state.wax =
        state.wbl ^ state.wax;
    state.wbo =
        state.wL & ~state.wbo;
    state.wbo =
        state.wbD ^ state.wbo;
    state.wbo =
        state.wbo | state.wbA;
    state.wbd =
        state.wL & ~state.wbd;
    state.wbd =
        state.wbk ^ state.wbd;
    state.wbd =
        state.wbd & ~state.waj;
    state.wbd =
        state.waA ^ state.wbd;
    state.ww =
        state.wbd ^ state.ww;
    state.wbh =
        state.ww & ~state.wbh;
    state.wbh =
        state.wbg ^ state.wbh;
    state.wD =
        state.wbh ^ state.wD;
    state.waL =
        state.waL & state.ww;
    state.waL = state.wbU ^
        state.waL;
    state.wH = state.waL ^
        state.wH;
    state.wbC =
        state.ww & ~state.wbC;
    state.wbC =
        state.wbI ^ state.wbC;
    state.wZ =
        state.wbC ^ state.wZ;
    state.wcf =
        state.ww & ~state.wcf;
    state.wcf =
        state.wbZ ^ state.wcf;
    state.wad =
        state.wcf ^ state.wad;
    // wbn combines wL with wbM, passes through wbo, wah and wax, and updates wak; wak then masks a
    // long series of chains built from the wa, wE and wac terms, whose results land in wl, wF, wj,
    // wB, wP and waj.
    state.wbn =
        state.wL & ~state.wbn;
    state.wbn =
        state.wbM ^ state.wbn;
    state.wbo =
        state.wbn ^ state.wbo;
    state.wbn =
        state.wah & state.wbo;
    state.wbn =
        state.wax ^ state.wbn;
    state.wak =
        state.wbn ^ state.wak;
    state.wbn =
        state.wch & ~state.wak;
    state.wbn=
        state.wao ^ state.wbn;
    state.wbn = state.wM &
        ~state.wbn;
    state.wao=
        state.wbq & ~state.wak;
    state.wao =
        state.wbG ^ state.wao;
    state.waT =
        state.waT & ~state.wak;
    state.waT =
        state.waN ^ state.waT;
    state.waT=
        state.wM & ~state.waT;
    state.waJ =
        state.waJ & ~state.wak;
    state.waJ =
        state.wbq ^ state.waJ;
    state.waN =
        state.wak & ~state.wbp;
    state.waN =
        state.wbr ^ state.waN;
    state.wbV =
        state.wbV & ~state.wak;
    state.wbV =
        state.wE ^ state.wbV;
    state.waT =
        state.wbV ^ state.waT;
    state.waT =
        state.wU | state.waT;
    state.wbV=
        state.wbq & ~state.wak;
    state.wbV =
        state.wch ^ state.wbV;
    state.wbV=
        state.wM & state.wbV;
    state.wbL =
        state.wak | state.wbL;
    state.wbL=
        state.waz ^ state.wbL;
    state.wbV =
        state.wbL ^ state.wbV;
    state.waT=
        state.wbV ^ state.waT;
    state.wl ^=
        state.waT;
    state.wan =
        state.wan & ~state.wak;
    state.wan=
        state.wbY ^ state.wan;
    state.wF ^=
        state.wan;
    // After wF changes, its pairings with wad are set out: waT and waz hold wF & ~wad, wbG holds
    // wF ^ wad, wbV holds wad & wF, and wbL and wbM hold wad & ~wF. waT is (wF | wad) & ~wad, so
    // wF=1100 and wad=1010 give 1110 and then 0100.
    state.wan =
        state.wF | state.wad;
    state.waT=
        state.wan & ~state.wad;
    state.wbV=
        state.wad & state.wF;
    state.wbL=
        state.wad & ~state.wbV;
    state.waz=
        state.wF & ~state.wad;
    state.wbG=
        state.wF ^ state.wad;
    state.wbM=
        state.wad & ~state.wF;
    state.waS=
        state.waS & ~state.wak;
    state.waS=
        state.wbe ^ state.waS;
    state.wbe =
        state.wak | state.wci;
    state.wbe =
        state.wbw ^ state.wbe;
    state.wbe=
        state.wM & ~state.wbe;
    state.wbe=
        state.waJ ^ state.wbe;
    state.waG =
        state.wak | state.waG;
    state.waG =
        state.wbF ^ state.waG;
    state.waG=
        state.waG ^ state.wbA;
    state.wbF =
        state.wak & ~state.wa;
    state.wbF =
        state.wch ^ state.wbF;
    state.wbF=
        state.wM & state.wbF;
    state.wbF =
        state.waN ^ state.wbF;
    state.wbF=
        state.wU | state.wbF;
    state.wbF=
        state.wbe ^ state.wbF;
    state.wj ^=
        state.wbF;
    state.wcd=
        state.wcd & ~state.wak;
    state.wcd=
        state.waD ^ state.wcd;
    state.wcd=
        state.wM & ~state.wcd;
    state.wcd=
        state.wao ^ state.wcd;
    state.wbc =
        state.wak | state.wbc;
    state.wbc=
        state.wbp ^ state.wbc;
    state.wbn=
        state.wbc ^ state.wbn;
    state.waB=
        state.wak & ~state.waB;
    state.waB=
        state.wbY ^ state.waB;
    state.wB =
        state.waB ^ state.wB;
    state.waB=
        state.wa & ~state.wak;
    state.waB=
        state.wbN ^ state.waB;
    state.waB=
        state.wM & ~state.waB;
    state.wbO=
        state.wbO & ~state.wak;
    state.wbO=
        state.wbR ^ state.wbO;
    state.wP =
        state.wbO ^ state.wP;
    // With wP updated, wbO, wbR, wbY, wbp and wao all take wH & wP and wbN takes wH & ~wP, while
    // wbc becomes wH | wP through wP ^ (wH & ~wP); wbc is later cut by ~wd.
    state.wbO=
        state.wH & state.wP;
    state.wbR=
        state.wH & state.wP;
    state.wbN=
        state.wH & ~state.wP;
    state.wbY=
        state.wH & state.wP;
    state.wbc=
        state.wH & ~state.wP;
    state.wbc =
        state.wP ^ state.wbc;
    state.wbp=
        state.wH & state.wP;
    state.wao=
        state.wH & state.wP;
    state.wbq=
        state.wak | state.wbq;
    state.wbq=
        state.waO ^ state.wbq;
    state.waB=
        state.wbq ^ state.waB;
    state.waB=
        state.waB & ~state.wU;
    state.waB=
        state.wcd ^ state.waB;
    // waj absorbs waB, and waB is at once reused as waj ^ wF; wbr then takes wah, and wbo is
    // widened by wah and mixed with wax before it updates waa.
    state.waj =
        state.waB ^ state.waj;
    state.waB=
        state.waj ^ state.wF;
    state.wbr=
        state.wak | state.wbr;
    state.wbr=
        state.wci ^ state.wbr;
    state.wbr=
        state.wM & ~state.wbr;
    state.wbr=
        state.waS ^ state.wbr;
    state.wbr=
        state.wU | state.wbr;
    state.wbr=
        state.wbn ^ state.wbr;
    state.wbr =
        state.wbr ^ state.wah;
    state.wbo =
        state.wbo | state.wah;
    state.wbo=
        state.wax ^ state.wbo;
    state.waa =
        state.wbo ^ state.waa;
    // waa is updated and then spread, with wC, wK, wS, wg and wai, into four chains ending in wd,
    // wf, wx and wr.
    state.wbo=
        state.wC | state.waa;
    state.wbo=
        state.wK & ~state.wbo;
    state.wbo =
        state.waa ^ state.wbo;
    // wax holds waa & ~wC and wbn then holds waa & wC: waa=1100 and wC=1010 give wax=0100 and
    // wbn=1000. Below, wbi is wC & ~waa, waD is wC & waa, and wbt is wC ^ waa.
    state.wax = state.waa
        & ~state.wC;
    state.wbn= state.waa &
        ~state.wax;
    state.waS=
        state.wS | state.wbn;
    state.wci=
        state.wK & state.wax;
    state.wci =
        state.wax ^ state.wci;
    state.wbW =
        state.wax ^ state.wbW;
    state.wbW=
        state.wbW & ~state.wS;
    state.wbW=
        state.wbt ^ state.wbW;
    state.wbW=
        state.wg & state.wbW;
    state.wcd=
        state.wK & state.wax;
    state.wbz =
        state.wax ^ state.wbz;
    state.wbW =
        state.wbz ^ state.wbW;
    state.wbW=
        state.wbW & ~state.wai;
    state.wbz=
        state.wK & ~state.waa;
    state.waY =
        state.waa ^ state.waY;
    state.waY =
        state.waY & ~state.wS;
    state.waY =
        state.waa ^ state.waY;
    state.waY=
        state.wg & state.waY;
    state.waY=
        state.wbo ^ state.waY;
    state.waY =
        state.wai | state.waY;
    state.wbo=
        state.waa & ~state.wS;
    state.wbo=
        state.wci ^ state.wbo;
    state.wbo=
        state.wg & state.wbo;
    state.wbo=
        state.wbi ^ state.wbo;
    state.wbo =
        state.wai | state.wbo;
    state.wbi =
        state.wC & ~state.waa;
    state.wbq =
        state.wK & ~state.wbi;
    state.wbq =
        state.waa ^ state.wbq;
    state.wbq=
        state.wS | state.wbq;
    state.wbq =
        state.wcd ^ state.wbq;
    state.wbq=
        state.wg & state.wbq;
    state.wcd=
        state.wK & ~state.wbi;
    state.wcd=
        state.wcd & ~state.wS;
    state.waO=
        state.wbi & ~state.wS;
    state.wbi =
        state.wK & state.wbi;
    state.wbi =
        state.wC ^ state.wbi;
    state.wbi =
        state.wbi & state.wS;
    state.wbi=
        state.wg & ~state.wbi;
    state.waD=
        state.wC & state.waa;
    state.wbF=
        state.wK & state.waD;
    state.wbF =
        state.waa ^ state.wbF;
    state.wbF=
        state.wbF & ~state.wS;
    state.wbF =
        state.wci ^ state.wbF;
    state.wbF=
        state.wg & ~state.wbF;
    state.waD =
        state.waD ^ state.wK;
    state.waD =
        state.waD & state.wS;
    state.waD =
        state.wbt ^ state.waD;
    state.waD=
        state.wg & state.waD;
    state.wbt =
        state.wC ^ state.waa;
    state.wci=
        state.wK & ~state.wbt;
    state.wci =
        state.wbn ^ state.wci;
    state.waS=
        state.wci ^ state.waS;
    state.waD =
        state.waS ^ state.waD;
    state.waS =
        state.wbt ^ state.wK;
    state.wci =
        state.waS ^ state.wS;
    state.wbi = state.wci ^
        state.wbi;
    state.waY =
        state.wbi ^ state.waY;
    // wd is updated and at once used to cut wbc and, with wH, to form a new waY; the old waY was
    // consumed by this update.
    state.wd ^=
        state.waY;
    state.wbc=
        state.wbc & ~state.wd;
    state.waY =
        state.wd & state.wH;
    state.wbz =
        state.wbt ^ state.wbz;
    state.wcd =
        state.wbz ^ state.wcd;
    state.wbF =
        state.wcd ^ state.wbF;
    state.wbo =
        state.wbF ^ state.wbo;
    state.wf ^= state.wbo;
    // With wf updated, its pairings with wZ follow: wbo is wf ^ wZ, wbF is wf | wZ, wcd and wbz
    // both hold wf & ~wZ, wbi holds wZ & wf, and wci holds wZ & ~wf via wZ & ~wbi.
    state.wbo = state.wf ^
        state.wZ;
    state.wbF = state.wf |
        state.wZ;
    state.wcd =
        state.wbF & ~state.wZ;
    state.wbz =
        state.wf & ~state.wZ;
    state.wbi =
        state.wZ & state.wf;
    state.wci =
        state.wZ & ~state.wbi;
    state.wbn =
        state.wK & state.wbt;
    state.wbn =
        state.wax ^ state.wbn;
    state.waO=
        state.wbn ^ state.waO;
    state.wbn =
        state.wg & state.waO;
    state.wbn =
        state.waO ^ state.wbn;
    state.wbn =
        state.wai | state.wbn;
    state.wbn =
        state.waD ^ state.wbn;
    // wx is updated and at once used to clear bits of waB, which still holds waj ^ wF.
    state.wx ^= state.wbn;
    state.waB=
        state.waB & ~state.wx;
    state.wbn =
        state.wK & ~state.wbt;
    state.wbn =
        state.wbt ^ state.wbn;
    state.wbn=
        state.wS | state.wbn;
    state.wbn=
        state.waS ^ state.wbn;
    state.wbq=
        state.wbn ^ state.wbq;
    state.wbW =
        state.wbq ^ state.wbW;
    state.wr ^= state.wbW;
    // wbx runs through wL and waE into wbv and then we; we then meets wA, wQ, wag and wm in a long
    // cluster whose results land in wal, wab, wJ and wX.
    state.wbx=
        state.wL & ~state.wbx;
    state.wbx =
        state.waE ^ state.wbx;
    state.wbv=
        state.wbx ^ state.wbv;
    state.we =
        state.wbv ^ state.we;
    state.wbT=
        state.we | state.wbT;
    state.wbT =
        state.wbX ^ state.wbT;
    state.wbT =
        state.wm & ~state.wbT;
    // wbX is wA & we and wbv is we & ~wA, found by removing the shared bits from we: we=1100 and
    // wA=1010 give wbX=1000 and wbv=0100.
    state.wbX=
        state.wA & state.we;
    state.wbv =
        state.we & ~state.wbX;
    state.wbx=
        state.wQ | state.wbv;
    state.wbx=
        state.wbX ^ state.wbx;
    state.waE=
        state.wag | state.wbx;
    state.wbW =
        state.wag | state.wbv;
    state.wav=
        state.wbv ^ state.wav;
    state.wbv=
        state.wbv ^ state.wQ;
    // wbq, wbq again and wbn each start from wQ | wbX; the second rebuild is needed because the
    // first was consumed by waV, and it turns into wQ & ~wbX through XOR with wbX.
    state.wbq=
        state.wQ | state.wbX;
    state.wbq=
        state.we ^ state.wbq;
    state.waV=
        state.wbX ^ state.waV;
    state.waV=
        state.wag | state.waV;
    state.waV =
        state.wbq ^ state.waV;
    state.wbq=
        state.wQ | state.wbX;
    state.wbq=
        state.wbX ^ state.wbq;
    state.wbq=
        state.wag | state.wbq;
    state.wbn=
        state.wQ | state.wbX;
    state.waS=
        state.waX & state.we;
    state.waS =
        state.wcc ^ state.waS;
    state.waS =
        state.wm & ~state.waS;
    state.wbt=
        state.we & ~state.wQ;
    state.waD=
        state.wag | state.wbt;
    state.waD =
        state.wbv ^ state.waD;
    state.waX=
        state.waX & ~state.we;
    state.waX =
        state.wbH ^ state.waX;
    state.wbT=
        state.waX ^ state.wbT;
    state.wcc =
        state.we | state.wcc;
    state.wcc =
        state.wbm ^ state.wcc;
    state.wbm =
        state.wA & ~state.we;
    state.waZ =
        state.we | state.waZ;
    state.waZ =
        state.wbQ ^ state.waZ;
    state.waS =
        state.waZ ^ state.waS;
    state.wbE=
        state.wbE & state.we;
    state.wbE=
        state.wbH ^ state.wbE;
    state.wbH =
        state.wA ^ state.we;
    state.wbn=
        state.wbH ^ state.wbn;
    state.wbn=
        state.wbn & ~state.wag;
    state.waZ=
        state.wbH & ~state.wQ;
    state.waX =
        state.wQ | state.wbH;
    state.waX =
        state.wbm ^ state.waX;
    state.wau=
        state.waX ^ state.wau;
    state.waX =
        state.wbH & ~state.wQ;
    state.waX =
        state.wA ^ state.waX;
    state.waU=
        state.waU & ~state.we;
    state.waU=
        state.wbQ ^ state.waU;
    state.waU =
        state.wm & state.waU;
    state.waU =
        state.wcc ^ state.waU;
    state.wcc=
        state.wag & ~state.waU;
    state.wcc =
        state.wbT ^ state.wcc;
    state.wal=
        state.wcc ^ state.wal;
    state.waU=
        state.waU & ~state.wag;
    state.waU =
        state.wbT ^ state.waU;
    state.wab=
        state.waU ^ state.wab;
    // After the old waU has gone into wab, waU, wbT and wcc all take wab | wD; wcc then becomes
    // wab & ~wD, so wab=1100 and wD=1010 give 1110 and then 0100, and wbQ holds wD ^ wab.
    state.waU=
        state.wab | state.wD;
    state.wbT=
        state.wab | state.wD;
    state.wcc =
        state.wab | state.wD;
    state.wcc =
        state.wD ^ state.wcc;
    state.wbQ =
        state.wD ^ state.wab;
    state.waW=
        state.waW & ~state.we;
    state.waW =
        state.wcg ^ state.waW;
    state.waW =
        state.wm & state.waW;
    state.waW =
        state.wbE ^ state.waW;
    state.wbE=
        state.wag | state.waW;
    state.wbE =
        state.waS ^ state.wbE;
    state.wJ ^=
        state.wbE;
    // After wJ changes, its pairings with wd follow: wbE is wd & ~wJ, wcg is wd & ~wbE, equal to
    // wd & wJ, as is wbm, wbv is wJ & ~wd, and waO, wd | wbv, equals wd | wJ. Masks with wl
    // follow.
    state.wbE =
        state.wd & ~state.wJ;
    state.wcg=
        state.wd & ~state.wbE;
    state.wbm=
        state.wJ & state.wd;
    state.wbv=
        state.wJ & ~state.wd;
    state.waO=
        state.wd | state.wbv;
    state.wax=
        state.wbv & state.wl;
    state.wbe=
        state.wbv & state.wl;
    state.waN=
        state.wJ ^ state.wd;
    state.wch=
        state.wJ | state.wd;
    state.waJ=
        state.wl & ~state.wch;
    state.wbw=
        state.wl & ~state.wch;
    state.wcf=
        state.wch & state.wl;
    state.waW=
        state.waW & state.wag;
    state.waW=
        state.waS ^ state.waW;
    state.wX =
        state.waW ^ state.wX;
    state.waW=
        state.we & ~state.wQ;
    state.waW=
        state.wbH ^ state.waW;
    state.wbq=
        state.waW ^ state.wbq;
    // waW now holds we & ~wA; waS, wbZ and a new waW each start from waW & ~wQ, and wbZ turns into
    // waW & wQ because XOR with waW removes the ~wQ part.
    state.waW=
        state.we & ~state.wA;
    state.waS=
        state.waW & ~state.wQ;
    state.waS =
        state.wbX ^ state.waS;
    state.wbZ=
        state.waW & ~state.wQ;
    state.wbZ =
        state.waW ^ state.wbZ;
    state.wbn=
        state.wbZ ^ state.wbn;
    state.waW=
        state.waW & ~state.wQ;
    state.waW =
        state.wbH ^ state.waW;
    state.waE=
        state.waW ^ state.waE;
    state.waW=
        state.we & ~state.wQ;
    state.waW =
        state.wbX ^ state.waW;
    state.waW=
        state.waW & ~state.wag;
    // wbX is widened to we | wA, and wbH becomes wbX & wQ through wbX ^ (wbX & ~wQ): wbX=1110 and
    // wQ=0110 give 1000 and then 0110. wbt becomes wQ & ~wbX the same way, and wbC becomes wbX &
    // ~we, equal to wA & ~we.
    state.wbX=
        state.we | state.wA;
    state.waW =
        state.wbX ^ state.waW;
    state.wbH=
        state.wbX & ~state.wQ;
    state.wbH =
        state.wbX ^ state.wbH;
    state.wbH=
        state.wag & state.wbH;
    state.wbH=
        state.wbt ^ state.wbH;
    state.wbt =
        state.wQ | state.wbX;
    state.wbt =
        state.wbX ^ state.wbt;
    state.wbZ=
        state.wag | state.wbt;
    state.wbZ =
        state.wbx ^ state.wbZ;
    state.wbW =
        state.wbt ^ state.wbW;
    state.wbx=
        state.wbt & state.wag;
    state.wbC=
        state.wbX & ~state.we;
    state.waH=
        state.wbC ^ state.waH;
    state.wbx=
        state.wbC ^ state.wbx;
    state.wbC =
        state.wag | state.wbC;
    state.wbC =
        state.wbt ^ state.wbC;
    state.waZ =
        state.wbX ^ state.waZ;
    state.waZ=
        state.wag | state.waZ;
    state.waZ =
        state.wav ^ state.waZ;
    state.waP=
        state.wL & ~state.waP;
    state.waP =
        state.waK ^ state.waP;
    state.waw=
        state.waP ^ state.waw;
    state.wc ^= state.waw;
    // waw becomes wc | wA via wc ^ (wA & ~wc): wA=1100 and wc=1010 give 0100 and then 1110. Many
    // pairings of wc with wO, wy, wG and wk follow.
    state.waw =
        state.wA & ~state.wc;
    state.waw =
        state.wc ^ state.waw;
    state.waP =
        state.wc & ~state.wO;
    state.waK =
        state.wc ^ state.wO;
    state.wav =
        state.wc & ~state.wy;
    state.wbX =
        state.wav & ~state.wO;
    state.wbs ^=
        state.wav;
    state.wbs=
        state.wG & ~state.wbs;
    state.wav=
        state.wc & ~state.wk;
    state.wbt=
        state.wO | state.wc;
    state.wbI =
        state.wy & state.wc;
    state.waL=
        state.wbI & ~state.wO;
    state.wbX=
        state.wbI ^ state.wbX;
    state.wbX =
        state.wG | state.wbX;
    state.wbt=
        state.wbI ^ state.wbt;
    state.wbt=
        state.wbt ^ state.wG;
    state.wbU=
        state.wc & ~state.wbI;
    state.wbh=
        state.wO | state.wbU;
    state.wbg=
        state.wbh & ~state.wG;
    state.wbh=
        state.wbh | state.wG;
    state.waP=
        state.wbU ^ state.waP;
    state.wbd=
        state.wbI & ~state.wG;
    state.waA=
        state.wc & ~state.wG;
    // wbk is first wy & ~wc, then wy | wc, then wO | wbk, and each version is read by the chains
    // between, so their order must stay.
    state.wbk=
        state.wy & ~state.wc;
    state.wbl=
        state.wbk & ~state.wO;
    state.wbB=
        state.wbk & ~state.wO;
    state.wbB=
        state.wc ^ state.wbB;
    state.wbB=
        state.wG & state.wbB;
    state.wbB=
        state.wbU ^ state.wbB;
    state.waR=
        state.wbk ^ state.waR;
    state.waR= state.waR &
        ~state.wG;
    state.wbk=
        state.wy | state.wc;
    state.wbl=
        state.wbk ^ state.wbl;
    state.waA=
        state.wbl ^ state.waA;
    state.wbl=
        state.wO | state.wbk;
    state.wbl=
        state.wbI ^ state.wbl;
    state.wbl=
        state.wbl | state.wG;
    state.wbl=
        state.wbk ^ state.wbl;
    state.wbk=
        state.wO | state.wbk;
    state.wbs=
        state.wbk ^ state.wbs;
    state.wbd=
        state.wbk ^ state.wbd;
    state.wbk=
        state.wbk | state.wG;
    state.wbI=
        state.wc & ~state.wO;
    state.war=
        state.wbI & ~state.wG;
    state.war=
        state.waK ^ state.war;
    // waK is reused for wy ^ wc, is read by several chains, and later gains wO, becoming wy ^ wc ^
    // wO before feeding wbg.
    state.waK=
        state.wy ^ state.wc;
    state.was=
        state.wO | state.waK;
    state.was=
        state.was | state.wG;
    state.wbP=
        state.wO | state.waK;
    state.wbP=
        state.wc ^ state.wbP;
    state.was=
        state.wbP ^ state.was;
    state.wn=
        state.waK ^ state.wn;
    state.wbk=
        state.wn ^ state.wbk;
    state.wn=
        state.waK & ~state.wO;
    state.wn=
        state.wG & state.wn;
    state.wn=
        state.wbI ^ state.wn;
    state.wap=
        state.waK ^ state.wap;
    state.waR=
        state.wap ^ state.waR;
    state.waL=
        state.waK ^ state.waL;
    state.wbX=
        state.waL ^ state.wbX;
    state.waK=
        state.waK ^ state.wO;
    state.wbg=
        state.waK ^ state.wbg;
    // wbj is cut by ~wL and runs through wbD, wbA, wah and ws into wI, which then pairs with wA,
    // wc, wk, waI and wbb in a cluster ending in wV, wv, wN and wR.
    state.wbj=
        state.wbj & ~state.wL;
    state.wbj=
        state.wbD ^ state.wbj;
    state.wbA=
        state.wbj & ~state.wbA;
    state.wbA=
        state.wbK ^ state.wbA;
    state.wbK=
        state.wah & state.wbA;
    state.wbK=
        state.ws ^ state.wbK;
    state.wI =
        state.wbK ^ state.wI;
    state.waZ =
        state.wI | state.waZ;
    state.waZ =
        state.waH ^ state.waZ;
    state.wbC=
        state.wbC & ~state.wI;
    state.wbC=
        state.wbx ^ state.wbC;
    state.wbC=
        state.wY & ~state.wbC;
    state.wbx=
        state.wA & state.wI;
    state.waH=
        state.wbx & ~state.wk;
    // wbK is wI | wc and wbD is wI & ~wc; waK, waL and wbD each take wA & ~wbD, and wbD then
    // becomes wc ^ that before masking by ~wk.
    state.wbK=
        state.wI | state.wc;
    state.wbj=
        state.wbK | state.wk;
    state.wbD=
        state.wbK & ~state.wc;
    state.waK=
        state.wA & ~state.wbD;
    state.waL=
        state.wA & ~state.wbD;
    state.wbD=
        state.wA & ~state.wbD;
    state.wbD=
        state.wc ^ state.wbD;
    state.wbD=
        state.wbD & ~state.wk;
    state.wap=
        state.wA & ~state.wbK;
    state.wap=
        state.wk | state.wap;
    state.wbI=
        state.wc & state.wI;
    state.waL=
        state.wbI ^ state.waL;
    state.wbP=
        state.waL & ~state.wk;
    state.wcb=
        state.wc & ~state.wbI;
    state.wat=
        state.wA & state.wbI;
    state.wat =
        state.wbI ^ state.wat;
    state.wbj=
        state.wat ^ state.wbj;
    state.wbW=
        state.wbW & ~state.wI;
    state.wbW=
        state.waD ^ state.wbW;
    state.wbW=
        state.wY & ~state.wbW;
    state.wbW =
        state.waZ ^ state.wbW;
    state.wV ^=
        state.wbW;
    state.wbW =
        state.wV & state.wan;
    state.waX=
        state.waX & ~state.wI;
    state.waX =
        state.wbH ^ state.waX;
    state.waX=
        state.wY & ~state.waX;
    state.wbH=
        state.wI & ~state.wc;
    state.waZ=
        state.wA & state.wbH;
    state.waZ =
        state.wbI ^ state.waZ;
    state.waH=
        state.waZ ^ state.waH;
    state.waH =
        state.waI & state.waH;
    state.waH=
        state.wbj ^ state.waH;
    state.waH=
        state.waH & ~state.wbb;
    state.waZ=
        state.waI & state.waZ;
    state.wbj=
        state.wA & state.wbH;
    state.wbj=
        state.wbK ^ state.wbj;
    state.wbj=
        state.wbj | state.wk;
    state.wbj=
        state.waw ^ state.wbj;
    state.wbj=
        state.waI & ~state.wbj;
    state.waS=
        state.wI | state.waS;
    state.waS=
        state.wbq ^ state.waS;
    state.waX=
        state.waS ^ state.waX;
    // wv is updated; waS and waX both take wD & ~(wf ^ wv), and wbq becomes wf | wv by XORing wf
    // into wv & ~wf.
    state.wv ^= state.waX;
    state.waX=
        state.wf ^ state.wv;
    state.waS=
        state.wD & ~state.waX;
    state.waX =
        state.wD & ~state.waX;
    state.wbq =
        state.wv & ~state.wf;
    state.wbq=
        state.wf ^ state.wbq;
    // waw is built as wA & ~wI twice because the first copy is consumed by wbP before waw is
    // reused.
    state.waw=
        state.wA & ~state.wI;
    state.waw=
        state.wbI ^ state.waw;
    state.wbP =
        state.waw ^ state.wbP;
    state.wbP=
        state.waI & ~state.wbP;
    state.waw=
        state.wA & ~state.wI;
    state.waw=
        state.wc ^ state.waw;
    state.waw=
        state.waw & ~state.wk;
    state.waw =
        state.waL ^ state.waw;
    state.waw =
        state.waI & state.waw;
    state.waL=
        state.wc & ~state.wI;
    state.wbI=
        state.wA & state.waL;
    state.wbI =
        state.wI ^ state.wbI;
    state.wbI=
        state.wbI | state.wk;
    state.wbK=
        state.waL ^ state.wA;
    state.waD=
        state.wk & state.wbK;
    state.waD=
        state.wbx ^ state.waD;
    state.waD=
        state.waI & state.waD;
    state.wbx=
        state.wbK & ~state.wk;
    state.wav =
        state.wbK ^ state.wav;
    state.waw=
        state.wav ^ state.waw;
    state.waw=
        state.waw & ~state.wbb;
    state.waL=
        state.wA & state.waL;
    state.wbI=
        state.waL ^ state.wbI;
    state.wbI=
        state.waI & state.wbI;
    state.waL =
        state.wI ^ state.wc;
    state.wav=
        state.wA & ~state.waL;
    state.wav=
        state.wbH ^ state.wav;
    state.wav=
        state.wk & state.wav;
    state.wav=
        state.wat ^ state.wav;
    state.wav=
        state.waI & ~state.wav;
    state.wbx=
        state.waL ^ state.wbx;
    state.waD=
        state.wbx ^ state.waD;
    state.waD=
        state.waD | state.wbb;
    state.wbx=
        state.waL ^ state.wk;
    state.wbP=
        state.wbx ^ state.wbP;
    state.waw =
        state.wbP ^ state.waw;
    // Reads of wN above saw its entry value and every read below sees the updated one, so moving a
    // statement across this update changes the result. From here wN pairs with wF, wV, waj, wal
    // and wan.
    state.wN ^= state.waw;
    state.waw =
        state.wN | state.wF;
    state.waw=
        state.waw & ~state.wV;
    state.wbP=
        state.wF & ~state.wN;
    state.wbW =
        state.wbP ^ state.wbW;
    state.wbW=
        state.wal & ~state.wbW;
    state.wbP=
        state.wN | state.wF;
    state.wbP =
        state.wan ^ state.wbP;
    state.wbx=
        state.wbP & state.wV;
    state.wbP=
        state.wbP & state.wV;
    state.wat =
        state.wN | state.wF;
    state.wat =
        state.wbV ^ state.wat;
    state.wbH=
        state.wV & ~state.wat;
    state.wbG=
        state.wN | state.wbG;
    state.wbG =
        state.wF ^ state.wbG;
    // wby becomes waj & wN: waj=1100 and wN=1010 give waj & ~wN = 0100, and XOR with waj leaves
    // 1000. waq, below, is built the same way as wN & ~waj.
    state.wby=
        state.waj & ~state.wN;
    state.wby =
        state.waj ^ state.wby;
    state.wce=
        state.wby & ~state.wF;
    state.waQ =
        state.wby & ~state.wx;
    state.waq=
        state.wan & ~state.wN;
    state.waq=
        state.waT ^ state.waq;
    state.wbP=
        state.waq ^ state.wbP;
    state.wbP=
        state.wal & ~state.wbP;
    state.waq=
        state.wN | state.waj;
    state.waq=
        state.waj ^ state.waq;
    state.way=
        state.waq & state.wF;
    state.waq =
        state.waq & state.wF;
    state.wam=
        state.wN | state.wbL;
    state.waC=
        state.wV | state.wam;
    state.waC =
        state.wat ^ state.waC;
    state.wbW=
        state.waC ^ state.wbW;
    state.wbx=
        state.wam ^ state.wbx;
    state.wbx=
        state.wal & ~state.wbx;
    state.wbL=
        state.wN | state.wbL;
    state.wbL =
        state.wan ^ state.wbL;
    state.wbH =
        state.wbL ^ state.wbH;
    state.wam=
        state.wF & ~state.wN;
    state.wam =
        state.wbM ^ state.wam;
    state.wam=
        state.wam & ~state.wV;
    state.wam=
        state.wbL ^ state.wam;
    state.wam=
        state.wal & state.wam;
    state.waC=
        state.waz & ~state.wN;
    state.waC =
        state.wad ^ state.waC;
    state.waw=
        state.waC ^ state.waw;
    state.wbP =
        state.waw ^ state.wbP;
    state.waw=
        state.waz & ~state.wN;
    state.wat=
        state.wN | state.waj;
    state.wat=
        state.wF & ~state.wat;
    state.wat=
        state.wx | state.wat;
    state.wbu=
        state.wN | state.wan;
    state.wae=
        state.wN | state.waT;
    state.wae =
        state.wbV ^ state.wae;
    state.wae=
        state.wV & ~state.wae;
    state.wae=
        state.wbu ^ state.wae;
    state.wam=
        state.wae ^ state.wam;
    // wan still holds wF | wad from the pairing block after wF's update; it gains wN here and is
    // masked by wV before being combined with wae, which is wN & ~waT.
    state.wan =
        state.wan ^ state.wN;
    state.wan=
        state.wan & state.wV;
    // wae becomes wN & ~waT through waT ^ (wN | waT): wN=1100 and waT=1010 give 1110 and then
    // 0100.
    state.wae=
        state.wN | state.waT;
    state.wae =
        state.waT ^ state.wae;
    state.wan=
        state.wae ^ state.wan;
    state.wan=
        state.wal & state.wan;
    state.wbu=
        state.wae & ~state.wV;
    state.wbu=
        state.wbL ^ state.wbu;
    state.wbx=
        state.wbu ^ state.wbx;
    state.waz=
        state.waz & ~state.wN;
    state.waz =
        state.wbV ^ state.waz;
    state.wbV=
        state.wV & ~state.waz;
    state.wbV=
        state.wbG ^ state.wbV;
    state.wbG=
        state.wN | state.wad;
    state.wbG=
        state.wV & ~state.wbG;
    state.wbG=
        state.waC ^ state.wbG;
    state.wan=
        state.wbG ^ state.wan;
    state.wbG=
        state.wN | state.waj;
    state.waC=
        state.wV & ~state.wN;
    state.waC=
        state.waw ^ state.waC;
    state.waC=
        state.wal & ~state.waC;
    state.waC=
        state.wbV ^ state.waC;
    state.wbV=
        state.waj ^ state.wN;
    state.wce=
        state.wbV ^ state.wce;
    state.wce=
        state.wx | state.wce;
    state.waT=
        state.waT ^ state.wN;
    state.waT=
        state.waT & state.wV;
    state.waT=
        state.wae ^ state.waT;
    state.waT=
        state.wal & ~state.waT;
    state.waT =
        state.wbH ^ state.waT;
    state.wbH=
        state.wbM ^ state.wN;
    state.wbH=
        state.wV & ~state.wbH;
    state.wbH =
        state.waz ^ state.wbH;
    state.wbH=
        state.wal & state.wbH;
    state.wbM =
        state.wbM & ~state.wN;
    state.wbM=
        state.wF ^ state.wbM;
    state.wbM=
        state.wV & ~state.wbM;
    state.wbH=
        state.wbM ^ state.wbH;
    state.wbM=
        state.waj & ~state.wN;
    state.wbM=
        state.wF | state.wbM;
    state.wbM=
        state.wbV ^ state.wbM;
    state.wbM=
        state.wx | state.wbM;
    // waK, wap, wbj, wbI and waD chain into wR; wR then pairs with wf, wZ, wbF, wbi, wbz, wci and
    // wbo, masked by wbr, wJ and wB, in a cluster feeding wU, wg and wu.
    state.waK =
        state.waL ^ state.waK;
    state.wap=
        state.waK ^ state.wap;
    state.wbj =
        state.wap ^ state.wbj;
    state.wap=
        state.wk & state.waL;
    state.wap=
        state.wbK ^ state.wap;
    state.wbI =
        state.wap ^ state.wbI;
    state.waD=
        state.wbI ^ state.waD;
    state.wR=
        state.waD ^ state.wR;
    // waD and wbI both start as wbF & ~wR; wf & ~wR is likewise recomputed fresh in several places
    // below because each copy is turned into something else right after.
    state.waD=
        state.wbF & ~state.wR;
    state.wbI =
        state.wbF & ~state.wR;
    state.wbI=
        state.wcd ^ state.wbI;
    state.wap =
        state.wbr & state.wbI;
    state.wbK=
        state.wbi & ~state.wR;
    state.wbK=
        state.wbr & state.wbK;
    state.waK=
        state.wbz & ~state.wR;
    state.waK=
        state.wci ^ state.waK;
    state.waK=
        state.wJ & ~state.waK;
    state.waz=
        state.wR | state.wf;
    state.waz =
        state.wZ ^ state.waz;
    state.waz=
        state.wbr & state.waz;
    state.wae =
        state.wf & ~state.wR;
    state.wae=
        state.wZ ^ state.wae;
    state.waw =
        state.wf & ~ state.wR;
    state.waw =
        state.wbF ^ state.waw;
    state.waw=
        state.wbr & state.waw;
    state.wbu =
        state.wf & ~state.wR;
    state.wbu =
        state.wcd ^ state.wbu;
    state.waw =
        state.wbu ^ state.waw;
    state.waw =
        state.wJ & ~state.waw;
    state.wbu=
        state.wR | state.wbi;
    state.wbL=
        state.wbr & ~state.wbu;
    state.wba=
        state.wbz ^ state.wR;
    state.wbK=
        state.wba ^ state.wbK;
    state.wba=
        state.wbF & ~state.wR;
    state.wba=
        state.wf ^ state.wba;
    state.wba=
        state.wba | state.wbr;
    state.wba=
        state.wae ^ state.wba;
    state.wbJ=
        state.wbo ^ state.wR;
    state.wbJ=
        state.wbr & state.wbJ;
    state.wbJ=
        state.waD ^ state.wbJ;
    state.wbJ=
        state.wJ & ~state.wbJ;
    state.wbJ =
        state.wba ^ state.wbJ;
    state.wba=
        state.wR | state.wbo;
    state.wba=
        state.wbr & state.wba;
    state.wba=
        state.wbI ^ state.wba;
    state.waK=
        state.wba ^ state.waK;
    state.wba=
        state.wf & ~state.wR;
    state.wba=
        state.wbo ^ state.wba;
    state.wba=
        state.wbr & ~state.wba;
    state.wbz=
        state.wbz & ~state.wR;
    state.wbz=
        state.wbF ^ state.wbz;
    state.wbF=
        state.wR | state.wf;
    state.wbF=
        state.wbi ^ state.wbF;
    state.wbF=
        state.wbF | state.wbr;
    state.wbF=
        state.wbu ^ state.wbF;
    state.wbF=
        state.wJ & state.wbF;
    state.wbF=
        state.wbK ^ state.wbF;
    state.wbF=
        state.wB & ~state.wbF;
    state.wcd=
        state.wR | state.wcd;
    state.wcd=
        state.wbi ^ state.wcd;
    state.wap=
        state.wcd ^ state.wap;
    state.wcd=
        state.wci ^ state.wR;
    state.wbK=
        state.wbr & state.wcd;
    state.wbK=
        state.wae ^ state.wbK;
    state.wae =
        state.wcd ^ state.wbr;
    state.waw=
        state.wae ^ state.waw;
    state.wbF=
        state.waw ^ state.wbF;
    state.wbF=
        state.wbF ^ state.waI;
    state.wcd=
        state.wbr & ~state.wcd;
    state.wcd=
        state.wbz ^ state.wcd;
    state.wcd=
        state.wJ & state.wcd;
    state.wcd=
        state.wci ^ state.wcd;
    state.wcd=
        state.wB & ~state.wcd;
    // wci becomes wf & wR: wf & ~wR removes the wR bits and XOR with wf puts back just those, so
    // wf=1100 and wR=1010 give 0100 and then 1000.
    state.wci=
        state.wf & ~state.wR;
    state.wci =
        state.wf ^ state.wci;
    state.wba=
        state.wci ^ state.wba;
    state.wba=
        state.wJ & ~state.wba;
    state.wba=
        state.wap ^ state.wba;
    state.wcd=
        state.wba ^ state.wcd;
    state.wU ^=
        state.wcd;
    state.wcd=
        state.wR | state.wZ;
    state.wcd=
        state.wbi ^ state.wcd;
    state.waz =
        state.wcd ^ state.waz;
    state.waz=
        state.wJ & ~state.waz;
    state.waz=
        state.wbK ^ state.waz;
    state.waz=
        state.waz & state.wB;
    state.waz=
        state.wbJ ^ state.waz;
    state.wg ^=
        state.waz;
    state.waz=
        state.wR | state.wf;
    state.wbL =
        state.waz ^ state.wbL;
    state.wbo=
        state.wbo & ~state.wR;
    state.wbo=
        state.wJ & state.wbo;
    state.wbo =
        state.wbL ^ state.wbo;
    state.wbo=
        state.wB & state.wbo;
    state.wbo=
        state.waK ^ state.wbo;
    state.wu ^=
        state.wbo;
    state.waL =
        state.wA & state.waL;
    state.waL=
        state.wcb ^ state.waL;
    state.waZ=
        state.waL ^ state.waZ;
    state.waZ=
        state.wbb | state.waZ;
    state.waZ =
        state.wbj ^ state.waZ;
    // wT is the final field updated by XOR; waZ holds wT | wD and wbj becomes (wab | wT) & ~wD, so
    // wab=1000, wT=0100 and wD=0110 give waZ=0110, wab | waZ=1110 and then 1000. waL and wcb hold
    // wab & ~wT and wT & ~wab, and all three stay in the state when the method returns.
    state.wT ^= state.waZ;
    state.waZ=
        state.wT | state.wD;
    state.wbj=
        state.wab | state.waZ;
    state.wbj=
        state.wD ^ state.wbj;
    state.waL=
        state.wab | state.wT;
    state.waL=
        state.wT ^ state.waL;
    state.wcb=
        state.wT & ~state.wab;
  }
}
