/*
 * Runs a fixed, straight-line chain of AND, OR, XOR and NOT steps over the fields of one
 * CipherState, with no branches, loops or shifts, so each bit position is computed independently
 * of every other. Many fields act both as inputs and as scratch space. A field is overwritten with
 * a new intermediate once its earlier value has been read for the last time. Several long-lived
 * fields are updated by XOR with a freshly built value. The statement order is therefore part of
 * the result: moving a read past a later write to the same field changes the output.
 */
package com.google.ads;

/**
 * Applies one fixed sequence of bitwise steps to the fields of the shared CipherState instance. All
 * results are written back into that same instance, so two BitslicedCircuit objects built on one
 * CipherState share and change the same state.
 */
final class BitslicedCircuit implements BlockTransform {
  /**
   * The only state this class keeps; transform declares no locals, so every intermediate lives in
   * a CipherState field reached through this reference.
   */
  final CipherState a;

  /**
   * Keeps a reference to the state, not a copy. Every later call of the method below reads and
   * writes whatever values CipherState holds at that moment.
   */
  BitslicedCircuit( final CipherState state) {
    this.a = state;
  }

  @Override
  public void transform( final byte[] in, final byte[] out) {
    // aD is read here before it is overwritten below with al & F, so this step must come first.
    // ~aF & ci keeps the bits of ci where aF is 0: aF = 0b0101 and ci = 0b0011 give 0b0010.
    a.aF ^= a.aD;
    a.aF = ~a.aF & a.ci;
    a.aF ^= a.bK;
    // F changes here, and every later read of F sees the new value; aF may be reused only after
    // this XOR has read it.
    a.F ^= a.aF;
    a.aF = a.F | a.p;
    // This value of bK, F | al, is read by the updates of bX and cw below before bK is rebuilt
    // from F & N.
    a.bK = a.F | a.al;

    a.aD = a.al & a.F;
    a.s = a.aD & a.N;
    // bZ holds F ^ al until it is replaced with (F & N) ^ al further down; every read of bZ in
    // between, including the update of cz, relies on this value.
    a.bZ = a.F ^ a.al;
    a.bX = ~a.bZ & a.N;
    a.bX ^= a.bK;
    a.W = a.bZ & a.N;
    a.W ^= a.bZ;

    a.ce = ~a.bZ & a.N;
    a.aR = a.bZ ^ a.N;

    a.ag = ~a.F & a.N;
    a.cw = a.F & a.N;
    a.cw ^= a.bK;
    a.bK = a.F & a.N;
    a.bK ^= a.aD;

    a.aD = a.p & a.F;
    // cx keeps the bits of al where F is 0: with F = 0b1100 and al = 0b1010 it is 0b0010, and cz =
    // cx | F then gives 0b1110.
    a.cx = ~a.F & a.al;
    a.cy = ~a.cx & a.N;
    a.cz = a.cx | a.F;
    a.cA = a.cz & a.N;
    a.cA ^= a.cx;
    a.bR ^= a.cz;

    a.cz = a.cz & a.N;
    a.cz ^= a.bZ;
    a.cx = ~a.cx & a.N;
    a.bZ = a.F & a.N;
    a.bZ ^= a.al;

    a.cB = ~a.F & a.N;
    // cC is F & ~al, so cD = ~cC & F works out to F & al: with F = 0b1100 and al = 0b1010, cC =
    // 0b0100 and cD = 0b1000. This cD feeds cy and aH before it is rebuilt from N.
    a.cC = ~a.al & a.F;
    a.cD = ~a.cC & a.F;
    a.cy ^= a.cD;
    a.aH ^= a.cD;
    a.cD = ~a.cC & a.N;
    a.cD ^= a.cC;
    a.cB ^= a.cC;
    a.cE = ~a.cC & a.N;
    a.cE ^= a.F;
    a.cF = a.cC ^ a.N;
    a.bP ^= a.y;
    a.cG = a.bP & a.bT;
    a.cG ^= a.ak;
    a.cG = ~a.cG & a.O;
    a.cG ^= a.co;
    a.bd ^= a.cG;
    a.L ^= a.bd;
    a.bq ^= a.bP;
    a.bq = ~a.bq & a.O;
    a.bq ^= a.az;
    a.bq &= ~a.G;
    a.z ^= a.bP;
    a.aZ ^= a.z;
    a.bq ^= a.aZ;
    a.aL ^= a.bq;
    // a.a is the state's own field called a, not the reference held by this class. Its value here
    // is read by the updates of cn, t and at before it is replaced with bs | aY.
    a.a &= ~a.bz;
    a.cn ^= a.a;
    a.bf ^= a.cn;
    a.bf = ~a.bf & a.ax;
    a.bf ^= a.q;
    a.Q ^= a.bf;
    // From here the state's field bf holds Q ^ bW and is
    // read again further down. For example, Q = 0b0110 and bW = 0b0011 give 0b0101.
    a.bf = a.Q ^ a.bW;
    // Q & ~aC clears from the new Q the bits set in the old aC; Q was updated by XOR just above,
    // so this step must follow it.
    a.aC = a.Q & ~a.aC;
    a.bL &= a.Q;
    a.bL ^= a.bV;
    a.bL = ~a.bL & a.A;
    a.bV = ~a.I & a.Q;
    a.bV ^= a.n;
    a.bV &= a.A;
    a.n = a.Y & a.Q;
    a.n ^= a.ah;
    a.bO &= a.Q;
    a.bO &= a.A;
    a.bO ^= a.aC;
    a.bO |= a.bu;
    a.aA &= a.Q;
    a.aA ^= a.bI;
    a.B &= a.Q;
    a.B = ~a.B & a.A;
    a.cj = a.Q & ~a.cj;
    a.cj ^= a.bW;
    a.cj = ~a.cj & a.A;
    a.cj ^= a.aA;
    a.cj |= a.bu;
    a.aa = a.Q & ~a.aa;
    a.aa ^= a.bH;
    a.bL ^= a.aa;
    a.cj ^= a.bL;
    a.h ^= a.cj;
    // aD still holds p & F from earlier in the method, so h & ~aD keeps the bits of h where p and
    // F are not both set.
    a.aD = a.h & ~a.aD;
    // All five values come from L and h: with L = 0b1100 and h = 0b1010, cj = 0b0010, bL = 0b1110,
    // aa = (L | h) & ~L = 0b0010, bH = 0b1000 and aA = 0b0100. aa starts equal to cj, but the two
    // are later changed separately.
    a.cj = a.h & ~a.L;
    a.bL = a.L | a.h;
    a.aa = a.bL & ~a.L;
    a.bH = a.L & a.h;
    a.aA = ~a.h & a.L;

    a.aB &= a.Q;
    a.aB ^= a.bc;
    a.bV ^= a.aB;
    a.bV |= a.bu;
    a.bg = a.Q & ~a.bg;
    a.bg ^= a.bm;
    a.bg &= a.A;
    a.bg ^= a.n;
    a.bV ^= a.bg;
    a.V ^= a.bV;
    a.aH = a.V & ~a.aH;
    a.ck &= a.Q;
    a.ck ^= a.J;
    a.ck &= a.A;
    a.ck ^= a.bf;
    a.bM = a.Q & ~a.bM;
    a.bM ^= a.bo;
    a.av = a.Q & ~a.av;
    a.av ^= a.ar;
    a.av = ~a.av & a.A;
    a.av ^= a.bM;
    a.av = ~a.bu & a.av;
    a.av ^= a.ck;
    a.cf ^= a.av;
    a.av = a.cf | a.bE;
    a.d &= ~a.Q;
    a.d ^= a.bI;
    a.B ^= a.d;
    a.bO ^= a.B;

    a.v ^= a.bO;
    a.t &= ~a.a;
    a.t = a.bn & ~a.t;
    a.t ^= a.bB;
    a.by ^= a.t;
    a.M ^= a.by;
    // t must read by before by is replaced with ac | by, so these steps must keep this order.
    a.by = a.M & ~a.ao;
    a.by ^= a.R;
    a.t = a.by & ~a.ac;

    a.by = a.ac | a.by;

    a.bB = a.cb ^ a.M;
    a.bO = a.bB & ~a.ac;
    a.bh ^= a.bB;
    a.B = a.bv ^ a.M;
    a.B = a.B & ~a.ac;

    a.d = a.M & a.ci;
    a.d ^= a.R;
    a.aK |= a.M;

    a.aK ^= a.r;
    a.bN |= a.M;
    a.bN ^= a.ba;

    a.bN |= a.bC;
    a.ba = a.af ^ a.M;
    a.aW ^= a.ba;
    a.ba = ~a.ci & a.M;
    a.ba ^= a.cb;
    a.aM |= a.M;

    a.aM ^= a.aS;
    a.r = a.M | a.aq;
    a.r |= a.bC;
    a.bI = a.M & a.R;
    a.ck = ~a.ac & a.bI;
    a.bM = a.M & a.E;
    a.bM ^= a.E;
    a.bO ^= a.bM;

    a.bM = ~a.aN & a.M;
    a.bM ^= a.R;
    a.t ^= a.bM;
    a.t |= a.ay;
    a.bQ &= a.M;
    a.bQ ^= a.bw;
    a.bM = a.bD & ~a.M;
    a.bM ^= a.aO;
    a.bM &= ~a.bC;
    a.bM ^= a.bj;
    a.bM = a.ae & ~a.bM;
    a.bM ^= a.aW;
    // From this update on, bi is used as a mask for several later results, including av, ae, cA,
    // cr and bM.
    a.bi ^= a.bM;

    a.bM = a.M & a.E;
    a.bM &= ~a.ac;
    a.aW = ~a.E & a.M;
    a.aW ^= a.R;
    a.aW &= ~a.ac;

    a.aW ^= a.ba;

    a.aW &= ~a.ay;
    a.aW ^= a.d;
    a.aW |= a.U;
    a.d = a.M & a.bw;
    a.r ^= a.d;

    a.r &= a.ae;
    a.d = ~a.ci & a.M;
    a.d ^= a.bJ;

    a.ba = a.ac | a.d;
    a.bM ^= a.d;
    a.bU |= a.M;
    a.bU ^= a.aJ;
    a.bU &= ~a.bC;
    a.bU ^= a.aK;
    a.aK = a.M & a.ci;
    a.aK ^= a.bJ;

    a.B ^= a.aK;
    a.B |= a.ay;
    a.B ^= a.bO;
    a.B |= a.U;
    a.bO = a.M & a.cb;
    a.bO ^= a.bJ;

    a.an &= a.M;
    a.an ^= a.as;
    a.bN ^= a.an;
    a.an = ~a.bJ & a.M;
    a.an ^= a.cb;
    a.bS ^= a.an;
    a.ck ^= a.an;
    a.ck &= ~a.ay;
    a.af |= a.M;
    a.af ^= a.as;
    a.af |= a.bC;
    a.af ^= a.aM;
    a.af &= a.ae;
    a.af ^= a.bN;
    a.Z ^= a.af;
    a.af = a.M & a.E;
    a.af ^= a.aN;
    a.aN = a.ac & ~a.af;
    a.aN ^= a.an;
    a.aN &= ~a.ay;
    a.aN ^= a.bM;
    a.aN |= a.U;
    a.af |= a.ac;
    a.af ^= a.bI;
    a.af |= a.ay;
    a.af ^= a.bS;
    a.af = ~a.U & a.af;
    a.bS = a.M & ~a.ao;
    a.bS |= a.ac;
    a.bS ^= a.bO;
    a.t ^= a.bS;
    a.aW ^= a.t;
    a.j ^= a.aW;
    a.aW = a.j ^ a.bE;

    a.t = a.aW & ~a.al;

    // bS and bI both start as bE & ~j; they need separate fields because each is changed on its
    // own later.
    a.bS = a.bE & ~a.j;

    a.bO = a.al & a.bS;
    a.bI = a.bE & ~a.j;

    // (j & bE) ^ j leaves j & ~bE: with j = 0b1100 and bE = 0b1010, the AND gives 0b1000 and the
    // XOR gives 0b0100.
    a.bM = a.j & a.bE;
    a.bM ^= a.j;

    a.t ^= a.bM;
    a.t = a.aL & ~a.t;

    a.bD = a.M & ~a.bD;
    a.bD ^= a.bw;
    a.bD |= a.bC;
    a.bD ^= a.bQ;
    a.bD = a.ae & ~a.bD;

    a.bD ^= a.bU;

    // ad changes here, and the steps that follow combine the new ad with values saved before this
    // point, such as bK, cx, cF, cC and cE.
    a.ad ^= a.bD;
    a.bK &= a.ad;
    a.bK ^= a.bX;
    a.bK = a.V & ~a.bK;
    a.cx = a.ad | a.cx;

    a.cx ^= a.bX;
    a.aH ^= a.cx;
    a.ag &= ~a.ad;
    a.ag ^= a.bR;
    a.ag &= a.V;
    a.cx = a.cy & a.ad;
    a.cx ^= a.ce;
    a.bK ^= a.cx;
    a.bK = a.aL & ~a.bK;
    a.bK ^= a.aH;
    // aI is not reset first, so its old value is kept and mixed by XOR with bK; XOR with the same
    // bK again would restore it. k, bu, bz, br and aj are updated the same way below.
    a.aI ^= a.bK;
    a.bK = a.ad & a.bR;
    a.bK ^= a.al;

    a.cF = a.ad & ~a.cF;
    a.cF ^= a.i;
    a.cF = a.V & ~a.cF;

    a.cC &= a.ad;
    a.cC ^= a.cA;
    a.cC = a.V & ~a.cC;
    a.cC ^= a.bK;
    a.bK = a.cB & a.ad;
    a.bK ^= a.cD;
    a.bK &= a.V;
    a.cD = a.ad | a.al;

    a.cD ^= a.aR;
    a.cA = a.ad & ~a.aR;
    a.cA ^= a.bZ;
    a.cA &= a.V;
    a.cA ^= a.cD;

    a.cE &= ~a.ad;
    a.cE ^= a.bR;
    a.cy = a.ad & ~a.cy;
    a.cy ^= a.al;
    a.cF ^= a.cy;
    a.cF = a.aL & ~a.cF;
    a.cF ^= a.cA;
    a.cF ^= a.ae;
    a.cw = a.ad & ~a.cw;
    a.cw ^= a.aR;
    a.ag ^= a.cw;
    a.s &= a.ad;
    a.s ^= a.W;
    a.bK ^= a.s;
    a.bK = a.aL & ~a.bK;
    a.bK ^= a.cC;
    a.k ^= a.bK;
    a.cB &= a.ad;
    a.cB ^= a.cz;
    a.cB = a.V & ~a.cB;
    a.cB ^= a.cE;
    a.cB = a.aL & a.cB;
    a.cB ^= a.ag;
    a.bu ^= a.cB;
    a.aS = a.M & ~a.aS;
    a.aS ^= a.aq;
    a.aS &= ~a.bC;
    a.aq = a.M & ~a.E;
    a.aq ^= a.bJ;
    a.aq &= a.ac;
    a.aq ^= a.bB;
    a.bB = a.M & ~a.ci;
    a.bB ^= a.bv;
    a.ba ^= a.bB;
    a.ck ^= a.ba;
    a.af ^= a.ck;
    a.bz ^= a.af;
    a.bv &= a.M;
    a.bv ^= a.E;
    a.bv |= a.ac;
    a.bv ^= a.d;
    a.bv &= ~a.ay;
    a.bv ^= a.aq;
    a.aN ^= a.bv;
    a.br ^= a.aN;
    a.aN = a.br | a.H;
    a.bv = a.bY & ~a.br;
    a.ao = a.M & ~a.ao;
    a.ao ^= a.bx;
    a.by ^= a.ao;
    a.by |= a.ay;
    a.by ^= a.bh;
    a.B ^= a.by;
    a.aj ^= a.B;
    a.B = a.aj & ~a.h;
    // by, ao, W and cD each start from aj & h; by, ao and cD are then XORed with different values,
    // so they cannot share one field.
    a.by = a.aj & a.h;
    a.by ^= a.L;
    a.bh = a.aj & a.bH;
    a.ao = a.aj & a.h;
    a.ao ^= a.bL;
    a.bx = a.F & ~a.aj;
    a.aq = a.aj & ~a.p;
    a.d = a.aj & a.aA;
    a.d ^= a.bH;
    a.af = a.aj & ~a.h;
    a.af ^= a.bH;
    a.ck = a.aj & ~a.L;
    a.ck ^= a.bL;
    a.ba = a.aa ^ a.aj;
    a.bB = a.aj | a.F;
    // bB is aj | F, so bJ works out to aj & ~F (aj = 0b1100 and F = 0b1010 give 0b0100). These are
    // the same bits cy gets below before p is cleared from it.
    a.bJ = a.bB & ~a.F;
    a.cB = a.p | a.bB;
    a.ag = a.bB & ~a.p;
    a.cE = a.aj & a.F;
    // cE is aj & F, so cz becomes F & ~aj: with F = 0b1010 and aj = 0b1100, cE = 0b1000 and cz =
    // 0b0010.
    a.cz = a.F & ~a.cE;
    a.bK = a.cz & ~a.p;
    a.cC = a.p | a.cz;
    a.s = a.bL ^ a.aj;
    a.W = a.aj & a.h;
    a.cw = a.aj ^ a.F;
    a.aR = a.aj & ~a.bH;
    a.aR ^= a.h;
    a.aa = a.aj & ~a.aa;
    a.aa ^= a.L;
    a.cA = a.aj & a.aA;
    a.cA ^= a.h;
    a.cy = a.aj & ~a.F;
    a.cy &= ~a.p;
    a.bR = a.aj & a.cj;
    a.bR ^= a.bH;
    a.cD = a.aj & a.h;
    a.cD ^= a.bH;
    // bH is replaced here. The steps above that read bH, for bh, d, af, aR, bR and cD, use its
    // earlier value L & h and must stay before this step.
    a.bH = a.M & ~a.E;
    a.bH ^= a.bj;
    a.aS ^= a.bH;
    a.r ^= a.aS;
    a.D ^= a.r;
    a.r = a.D & ~a.h;
    a.r ^= a.by;
    a.cA &= ~a.D;
    a.cA ^= a.s;
    a.s = a.bh & ~a.D;
    a.s ^= a.L;
    a.s &= ~a.ab;
    a.bR &= ~a.D;
    a.bR ^= a.W;
    a.bL |= a.D;
    a.bL ^= a.ao;
    a.bL &= ~a.ab;
    a.ao = a.cD & ~a.D;
    a.ao ^= a.aA;
    a.ao &= ~a.ab;
    a.aA = a.cj & ~a.D;
    a.aA ^= a.cD;
    a.aA &= ~a.ab;
    a.aA ^= a.bR;
    a.aA = a.T & ~a.aA;
    a.bR = a.D & ~a.h;
    a.bR ^= a.cj;
    a.cj = a.d & ~a.D;
    a.cj ^= a.aa;
    a.ao ^= a.cj;
    a.ao = a.T & ~a.ao;
    a.cj = a.v & ~a.D;
    a.aa = a.D | a.ba;
    a.aa &= ~a.ab;
    a.ck |= a.D;
    a.ck ^= a.af;
    a.ck |= a.ab;
    a.ck ^= a.r;
    a.aA ^= a.ck;
    a.c ^= a.aA;
    a.aA = a.D & a.B;
    a.aA &= ~a.ab;
    a.aA ^= a.bR;
    a.aA = a.T & ~a.aA;
    a.bR = a.aR & ~a.D;
    a.bR ^= a.by;
    a.aa ^= a.bR;
    a.ao ^= a.aa;
    a.cd ^= a.ao;
    a.bh = a.D & ~a.bh;
    a.bh ^= a.aR;
    a.s ^= a.bh;
    a.ba = a.D & ~a.ba;
    a.ba ^= a.by;
    a.bL ^= a.ba;
    a.bL = a.T & ~a.bL;
    a.bL ^= a.s;
    a.e ^= a.bL;
    a.B &= a.D;
    a.B ^= a.d;
    a.B |= a.ab;
    a.B ^= a.cA;
    a.aA ^= a.B;
    a.w ^= a.aA;
    // All seven values come from cF and w alone. With cF = 0b1100 and w = 0b1010: aA = 0b1110, B =
    // 0b0110, cA = 0b0100, d = cA | w = 0b1110 (equal to aA), bL = 0b0010, s = ~bL & w = 0b1000
    // and ba = 0b1000.
    a.aA = a.cF | a.w;
    a.B = a.cF ^ a.w;
    a.cA = a.cF & ~a.w;
    a.d = a.cA | a.w;
    a.bL = ~a.cF & a.w;
    a.s = ~a.bL & a.w;
    a.ba = a.cF & a.w;
    a.at ^= a.a;
    a.bk ^= a.at;
    a.bk = a.bn & ~a.bk;
    a.bk ^= a.aQ;
    a.aY ^= a.bk;
    a.S ^= a.aY;
    a.aY = a.S & ~a.bC;
    // bk and aY receive the same value here but are changed separately afterwards.
    a.bk = a.aY & ~a.bs;
    a.aY = a.aY & ~a.bs;
    a.aQ = a.bC | a.S;
    // (bs | aQ) ^ aQ keeps the bits of bs outside aQ: bs = 0b0110 and aQ = 0b0011 give 0b0111 and
    // then 0b0100. The same pattern later makes ao equal to bs & ~bh.
    a.at = a.bs | a.aQ;
    a.at ^= a.aQ;
    a.aE ^= a.at;
    a.aE = a.K | a.aE;
    a.at = a.aQ & ~a.bC;
    a.at = a.bs | a.at;
    a.aY ^= a.aQ;
    a.aY = a.ae & ~a.aY;
    a.aY ^= a.bC;
    a.cg ^= a.aY;
    a.cg = a.be | a.cg;
    a.aY = a.bC & ~a.S;
    a.aV ^= a.aY;
    a.aV = a.ae & a.aV;
    a.aE ^= a.aV;
    a.aE = a.aE & ~a.be;
    a.aV = a.aY & ~a.bs;
    a.aV = a.aV & ~a.ae;
    a.aV = a.K | a.aV;
    a.aY = a.aY & ~a.bs;
    a.aY ^= a.aQ;
    a.aX ^= a.aY;
    a.aX = a.K | a.aX;
    a.aY = a.S ^ a.bC;
    a.a = a.bs | a.aY;
    a.a ^= a.aQ;
    a.by = a.ae & ~a.a;
    a.bk = a.aY ^ a.bk;
    a.bk = a.ae | a.bk;
    a.bh = a.S & a.bC;
    a.au ^= a.bh;
    a.au = a.K | a.au;
    a.aR = a.bh & ~a.bs;
    a.aR ^= a.aQ;
    a.aR = a.K | a.aR;
    a.ao = a.bs | a.bh;
    a.ao ^= a.bh;
    a.ch ^= a.ao;
    a.ch = a.K | a.ch;
    a.ao = a.bh & a.ae;
    a.aa = a.bs | a.bh;
    a.aa ^= a.aY;
    a.ao ^= a.aa;
    a.aV ^= a.ao;
    a.ao = a.bC & ~a.bh;
    a.aa = a.bs | a.ao;
    a.aa = a.ae & ~a.aa;
    a.bR = a.bs | a.ao;
    a.bR ^= a.aQ;
    a.aa ^= a.bR;
    a.aR ^= a.aa;
    a.aR = a.aR & ~a.be;
    a.at ^= a.ao;
    a.ca ^= a.at;
    a.au ^= a.ca;
    a.cg ^= a.au;
    a.x ^= a.cg;
    a.cg = a.bJ ^ a.x;

    a.au = a.p | a.cg;
    a.ca = a.cg & a.p;
    a.ca ^= a.cg;
    a.ca = a.h & ~a.ca;
    a.cg = a.x & ~a.cE;
    a.cg ^= a.bB;
    a.aq ^= a.cg;
    a.aq = a.h & ~a.aq;
    a.ao = a.x & a.cw;
    a.ao ^= a.bB;
    a.ao = a.p | a.ao;
    a.aa = a.x & ~a.bB;
    a.aa ^= a.bx;
    a.au ^= a.aa;
    a.au = a.h & ~a.au;
    a.aa = a.x & a.aj;
    a.ao ^= a.aa;

    a.au ^= a.ao;
    a.au = a.N & a.au;
    a.ao = a.x & ~a.cE;
    a.ao ^= a.bx;

    a.cy ^= a.ao;
    a.aq ^= a.cy;
    a.aq = a.N & a.aq;
    a.cy = a.x & a.aj;
    a.cy ^= a.F;

    a.bK ^= a.cy;
    a.bK = a.h & a.bK;
    a.cy = a.x & ~a.bB;
    a.cy ^= a.bJ;

    a.bK ^= a.cy;
    a.bK = a.N & ~a.bK;
    a.cw = a.x & ~a.cw;
    a.cw ^= a.cE;

    a.ag ^= a.cw;
    a.cw = a.x & a.bB;
    a.cw ^= a.cz;

    a.cC ^= a.cw;
    a.cC = a.h & a.cC;
    a.aF ^= a.cw;
    a.aD ^= a.aF;

    a.bK ^= a.aD;
    a.bK ^= a.bs;

    a.aD = a.x & a.aj;
    a.aD ^= a.aj;

    a.aD &= a.p;
    a.aD = a.h & ~a.aD;
    a.aD ^= a.ag;
    a.ag = a.x & ~a.bB;
    a.ag ^= a.bB;
    a.cB ^= a.ag;
    a.cB = a.h & a.cB;
    a.cB = a.N & ~a.cB;
    a.cB ^= a.aD;
    a.G ^= a.cB;
    // cB, aD and ag all receive G & ~cd and then change separately. bB = (cd | G) ^ G becomes cd &
    // ~G: cd = 0b1100 and G = 0b1010 give 0b0100.
    a.cB = a.G & ~a.cd;
    a.aD = a.G & ~a.cd;
    a.ag = a.G & ~a.cd;
    a.bB = a.cd | a.G;
    a.bB ^= a.G;
    a.aF = a.cd | a.G;
    a.cw = a.x & ~a.aj;
    a.cw ^= a.bJ;
    a.bJ = a.cw ^ a.p;
    a.cC ^= a.bJ;
    a.aq ^= a.cC;
    a.Y ^= a.aq;
    // With e = 0b1100 and Y = 0b1010: aq = 0b1110, cC = 0b1000, bJ = 0b0110, cz = 0b0100, cE = e &
    // ~cz = 0b1000 (equal to e & Y), cy = 0b0010 and ao = e | cy = 0b1110.
    a.aq = a.e | a.Y;
    a.cC = a.Y & a.e;
    a.bJ = a.Y ^ a.e;
    a.cz = a.e & ~a.Y;
    a.cE = a.e & ~a.cz;
    a.cy = a.Y & ~a.e;
    a.ao = a.e | a.cy;
    a.cw = a.p | a.cw;
    a.cw ^= a.cg;
    a.ca ^= a.cw;
    a.au ^= a.ca;
    a.ac ^= a.au;
    a.at = a.ae | a.at;
    a.at ^= a.a;
    a.at &= ~a.K;
    a.bh = a.ae | a.bh;
    a.ch ^= a.bh;
    a.ch = a.be | a.ch;
    a.ch ^= a.aV;
    a.bn ^= a.ch;
    a.ch = a.bn & ~a.bE;
    a.aV = a.ch & ~a.l;
    a.aV ^= a.bn;
    a.bh = a.cf | a.aV;
    a.bh ^= a.bn;
    a.bh = a.P | a.bh;
    a.ae = a.ch & ~a.cf;
    a.a = a.ch & ~a.cf;
    a.cc = a.bn & ~a.cc;
    // cc must read the old b before b is replaced with bz & cc.
    a.cc ^= a.b;
    a.b = a.bz & a.cc;
    a.au = a.bn | a.ap;

    a.au &= ~a.bz;
    a.au ^= a.cc;
    a.cc = a.bE & ~a.bn;
    a.ca = a.cc & ~a.l;
    a.cw = a.ca & ~a.cf;
    a.ca = a.cf | a.ca;
    a.bA = a.bn | a.bA;
    a.bA ^= a.am;
    a.b ^= a.bA;
    a.bA = a.bE | a.bn;
    a.cg = a.l | a.bA;
    a.bx = a.cf | a.bA;
    a.bx ^= a.bA;
    a.aa = a.bA & ~a.l;
    a.aa ^= a.bE;
    a.a ^= a.aa;
    a.a = a.P | a.a;
    // aa, bR and r each take bA & ~l in their own field, because each is then combined with a
    // different value.
    a.aa = a.bA & ~a.l;
    a.bR = a.bA & ~a.l;
    a.aQ = a.bA & ~a.bn;
    a.ck = a.l | a.aQ;
    a.ck ^= a.ch;
    a.r = a.bA & ~a.l;
    a.r = a.cf | a.r;
    a.cm = a.bn & a.cm;
    a.cm = a.bz & ~a.cm;

    a.af = a.bE & a.bn;
    a.cD = a.af & ~a.l;
    a.cD ^= a.bn;
    a.W = a.cf | a.cD;
    a.cD &= a.cf;
    a.cD ^= a.bn;
    a.cD = a.P | a.cD;

    a.aS = a.bn & ~a.af;
    a.bH = a.l | a.aS;
    a.bH ^= a.bA;

    a.ca ^= a.bH;
    a.bh ^= a.ca;
    a.bR ^= a.aS;
    a.av ^= a.bR;
    a.av = ~a.P & a.av;
    a.av ^= a.bx;
    a.av = ~a.av & a.bi;
    a.cw ^= a.af;
    a.bx = a.af & ~a.l;
    a.bx ^= a.cc;
    a.cc = a.l | a.bn;
    a.cc ^= a.bA;
    a.cc = a.cf & ~a.cc;
    a.cc ^= a.bn;
    a.cc = ~a.P & a.cc;
    a.g &= ~a.bn;
    a.aw &= a.bn;
    a.aw ^= a.aU;

    a.aw &= a.bz;
    a.aw ^= a.cu;
    a.aw |= a.cf;
    a.aw ^= a.b;
    a.Q ^= a.aw;
    // Q was just updated by XOR with aw, so aw is free to be rebuilt from the new Q.
    a.aw = a.Q & ~a.cE;
    a.aw ^= a.Y;
    a.aw |= a.bu;
    a.b = a.Q & ~a.cy;
    a.cu = a.bE ^ a.bn;
    a.aU = a.cu & ~a.l;
    a.aU ^= a.af;
    a.W ^= a.aU;
    a.cD ^= a.W;
    a.cg ^= a.cu;
    a.r ^= a.cg;
    a.a ^= a.r;
    a.av ^= a.a;
    a.o ^= a.av;
    // (o & cF) ^ cF leaves cF & ~o: o = 0b1100 and cF = 0b1010 give 0b1000 ^ 0b1010 = 0b0010.
    a.av = a.o & a.cF;
    a.av ^= a.cF;

    a.a = a.aA ^ a.o;

    a.r = a.o & a.cF;
    a.r ^= a.w;

    a.cg = a.o & a.bL;
    // o & ~cF and cF share no set bits, so the XOR equals o | cF: with o = 0b1100 and cF = 0b1010
    // it gives 0b0100 ^ 0b1010 = 0b1110.
    a.W = a.o & ~a.cF;
    a.W ^= a.cF;

    a.aU = a.o & a.w;
    a.aU ^= a.bL;
    a.af = a.o & a.cA;
    a.af ^= a.d;
    a.d = a.o & a.d;
    a.d ^= a.ba;
    a.bA = a.o & ~a.B;
    a.bA ^= a.bL;
    a.bR = a.o & ~a.cF;
    a.bR ^= a.w;

    a.aS = a.o & ~a.cF;
    a.aS ^= a.cA;
    a.ca = a.o & a.B;
    a.ca ^= a.B;
    a.bH = a.o & ~a.aA;
    a.bH ^= a.ba;
    a.ba = a.o & a.cF;
    a.ba ^= a.cA;
    a.cA = a.cu & ~a.l;
    a.cA ^= a.ch;

    a.ae ^= a.cA;
    a.ae &= ~a.P;
    a.ae = ~a.ae & a.bi;
    a.cA = a.cf | a.cu;
    a.cA ^= a.aV;
    a.cA &= ~a.P;
    a.cA ^= a.cw;
    a.cA &= a.bi;
    a.cA ^= a.bh;
    a.bb ^= a.cA;
    a.aa ^= a.cu;
    a.aa = a.cf | a.aa;
    a.aa ^= a.ck;
    a.cc ^= a.aa;
    a.ae ^= a.cc;
    a.K ^= a.ae;
    a.cq &= ~a.bn;
    a.aP &= a.bn;
    a.aP &= a.bz;
    a.bp = a.bn & ~a.bp;
    a.bp ^= a.cv;
    a.bp &= a.bz;
    a.bp ^= a.g;
    a.bp |= a.cf;
    a.cr &= a.bn;

    a.cr ^= a.aT;

    a.cr &= a.bz;
    a.cr ^= a.cq;
    a.cr |= a.cf;
    a.cr ^= a.au;
    a.M ^= a.cr;
    a.cr = a.cf | a.bn;
    a.cr ^= a.bx;
    a.cr = a.P | a.cr;
    a.cs = a.bn & ~a.cs;
    a.cs ^= a.ai;
    a.ai = a.l | a.bn;

    a.ai = a.cf | a.ai;
    a.ai ^= a.aQ;
    a.cr ^= a.ai;
    a.cr = a.bi & ~a.cr;
    a.cr ^= a.cD;
    a.ay ^= a.cr;
    // cr is first G | ay and then (cd | cr) ^ ay; cD takes cd | cr in between, so it must read cr
    // before the second update.
    a.cr = a.G | a.ay;

    a.cD = a.cd | a.cr;
    a.cr = a.cd | a.cr;
    a.cr ^= a.ay;
    a.ai = a.ay ^ a.G;
    a.aQ = a.cd | a.ai;
    a.bx = a.ai & ~a.cd;
    a.au = a.ai ^ a.cd;
    a.cq = a.G & ~a.ay;
    a.aT = a.G & ~a.cq;
    a.aT = a.cd | a.aT;
    a.aT ^= a.cq;
    a.cB ^= a.cq;
    a.bx ^= a.cq;
    a.g = a.ay & a.G;
    a.g ^= a.cd;
    a.cv = a.ay & ~a.G;
    a.ae = a.G | a.cv;
    a.aQ ^= a.ae;

    a.ae = a.ae & ~a.cd;
    a.ae ^= a.ay;
    a.cc = a.cd | a.cv;
    a.cc ^= a.ai;
    a.ai = a.cv & ~a.cd;
    a.ag ^= a.cv;
    a.cp = ~a.cp & a.bn;
    a.cp ^= a.bY;
    a.cp = ~a.cp & a.bz;
    a.cp ^= a.cs;
    a.bp ^= a.cp;
    a.y ^= a.bp;
    a.cr &= ~a.y;
    a.cr ^= a.au;
    a.bp = a.bB & a.y;
    a.bp ^= a.aF;
    a.bp = ~a.bp & a.aI;
    a.ae |= a.y;
    a.aD = a.y & ~a.aD;
    a.aD ^= a.aQ;
    a.bB &= a.y;
    a.bB ^= a.cD;
    a.bp ^= a.bB;
    a.bB = a.cq & ~a.y;
    a.bB ^= a.cq;
    a.bB = ~a.bB & a.aI;
    a.bB ^= a.aD;
    a.cc = a.y & ~a.cc;
    a.cc ^= a.au;
    a.aF = a.y & ~a.aF;
    a.aF ^= a.bx;
    a.aF = ~a.aF & a.aI;
    a.aF ^= a.ae;
    a.cq = a.y & ~a.cq;
    a.cq ^= a.ay;
    a.cq = ~a.cq & a.aI;
    a.cq ^= a.cr;
    a.aT ^= a.y;
    a.cr = a.y & ~a.g;
    a.cr ^= a.ay;
    a.cr &= a.aI;
    a.cr ^= a.aT;
    a.g = a.y | a.g;
    a.g ^= a.au;
    a.g = ~a.g & a.aI;
    a.au = a.G | a.y;
    a.ag &= a.y;
    a.ag ^= a.cB;
    a.ag = ~a.ag & a.aI;
    a.ag ^= a.cc;
    a.cc = a.y & ~a.G;
    a.ai &= a.y;
    a.ai ^= a.G;
    a.g ^= a.ai;
    a.ai = a.y & ~a.G;
    a.ct &= a.bn;
    a.ct ^= a.bG;
    a.aP ^= a.ct;
    a.aP &= ~a.cf;

    a.am = a.bn & ~a.am;
    a.am ^= a.cl;
    a.cm ^= a.am;
    a.aP ^= a.cm;
    a.aP ^= a.S;
    // bs was read as an input many times above and is replaced only here, so all those earlier
    // reads see its prior value.
    a.bs = a.S & ~a.bs;
    a.bs ^= a.aY;
    a.bk ^= a.bs;
    a.at ^= a.bk;
    a.aR ^= a.at;
    a.bl ^= a.aR;
    a.aR = a.j & ~a.bl;
    a.at = a.bE & a.aR;
    a.bk = a.bl & a.j;
    a.aY = a.bE & a.bk;
    a.aY ^= a.aR;
    a.aY = a.al | a.aY;
    a.aR = a.j | a.bl;
    a.aR = a.bE & ~a.aR;
    a.aR &= a.al;
    a.aR ^= a.aW;
    a.aW = a.bl & ~a.j;
    a.S = a.bE & a.aW;

    a.S ^= a.aW;
    a.S &= a.al;
    a.at ^= a.aW;
    a.cm = a.al | a.at;
    a.at &= a.al;
    a.aW = a.j | a.aW;
    a.am = a.bE & a.aW;
    a.am ^= a.bk;
    a.at ^= a.am;
    a.aW ^= a.bE;
    a.aW = a.al & a.aW;
    a.aW ^= a.bM;
    a.aW = a.aL & ~a.aW;
    a.bM = a.bl & ~a.al;
    a.bM ^= a.bS;
    a.bM = a.aL & ~a.bM;
    a.bM ^= a.at;
    a.bM = a.bM & ~a.bi;
    a.at = a.bl ^ a.j;

    a.bO ^= a.at;
    a.bO = a.aL & a.bO;
    a.bO ^= a.aR;
    a.aR = a.bE & ~a.at;
    a.aR = a.j ^ a.aR;
    a.bS = a.al | a.aR;
    a.aR = a.al | a.aR;
    a.am = a.bE & ~a.at;
    a.am = a.bl ^ a.am;
    a.aR ^= a.am;
    a.aR = a.aL & ~a.aR;
    a.aR = a.cm ^ a.aR;
    a.aR = a.aR & ~a.bi;
    a.cm = a.bE & ~a.at;
    a.cm = a.al | a.cm;
    a.bk = a.bE & ~a.bl;
    a.bk ^= a.at;
    a.bk ^= a.al;
    a.bI = a.bl ^ a.bI;
    a.aY = a.bI ^ a.aY;
    a.t = a.aY ^ a.t;
    a.aR = a.t ^ a.aR;
    a.E = a.aR ^ a.E;
    // E is updated just above, and r then loses the bits that are set in the new E.
    a.r = a.r & ~a.E;
    a.aR = a.aL & a.bI;
    a.aR = a.bk ^ a.aR;
    a.bM = a.aR ^ a.bM;
    a.O = a.bM ^ a.O;
    a.bM = a.O ^ a.y;
    a.aR = a.G | a.O;
    a.aR = a.bM ^ a.aR;
    a.bk = a.O & ~a.y;
    // t and aY both get bk & ~G, and ct and bG both get cl & ~G; aY, ct and bG are then changed
    // separately.
    a.t = a.bk & ~a.G;
    a.aY = a.bk & ~a.G;
    a.cl = a.y | a.bk;
    a.ct = a.cl & ~a.G;

    a.bG = a.cl & ~a.G;
    a.bG = a.y ^ a.bG;
    a.ai ^= a.bk;
    a.cB = a.bk & ~a.G;
    a.cB = a.y ^ a.cB;
    a.aT = a.O | a.y;
    a.au ^= a.aT;
    a.aT = a.O & ~a.G;
    a.ae = a.y & ~a.O;
    a.aY = a.ae ^ a.aY;
    a.bx = a.y & ~a.ae;
    a.ct ^= a.bx;
    a.aD = a.G | a.bx;
    a.aD = a.ae ^ a.aD;
    a.cD = a.ae & ~a.G;
    a.cD = a.cl ^ a.cD;
    a.cl = a.ae ^ a.G;
    a.aQ = a.O & ~a.G;
    a.aQ = a.O ^ a.aQ;
    a.cp = a.O & a.y;
    a.cp = a.cp & ~a.G;
    a.cp ^= a.bx;
    a.bS = a.bI ^ a.bS;
    a.bS = a.aL & a.bS;
    a.cm = a.bI ^ a.cm;
    a.bS = a.cm ^ a.bS;
    a.bS = a.bS | a.bi;
    a.bS = a.bO ^ a.bS;
    a.m ^= a.bS;
    a.bS = a.bE & a.bl;
    a.bS ^= a.at;
    a.at = a.al & a.bS;
    a.at = a.bI ^ a.at;
    a.aW ^= a.at;
    a.bS = a.al & ~a.bS;
    a.bS ^= a.am;
    a.bS = a.aL & a.bS;
    a.bS = a.S ^ a.bS;
    a.bS = a.bi | a.bS;
    a.bS = a.aW ^ a.bS;
    a.A ^= a.bS;
    a.bS = a.A & a.e;
    a.bS = a.e ^ a.bS;
    a.bS = a.Q & ~a.bS;
    a.aW = a.A & a.cy;
    a.aW = a.e ^ a.aW;
    // S and aW both receive Q & ~aW. S is computed first, so both read the same aW and end up
    // equal.
    a.S = a.Q & ~a.aW;
    a.aW = a.Q & ~a.aW;
    a.am = a.e ^ a.A;
    a.am = a.Q & ~a.am;
    a.at = a.A & a.bJ;
    a.at = a.bJ ^ a.at;
    a.bI = a.Q & ~a.A;
    a.bO = a.A & a.e;
    a.bO = a.cE ^ a.bO;
    a.bO = a.Q & ~a.bO;
    a.cm = a.A & ~a.cy;
    a.cm = a.cz ^ a.cm;
    a.bI ^= a.cm;
    a.bS ^= a.cm;
    a.bS &= ~a.bu;
    a.cm = a.A & ~a.e;
    a.cm = a.cz ^ a.cm;
    a.cm = a.Q & a.cm;
    a.bx = a.A & a.cz;
    a.bx ^= a.cz;
    a.cs = a.A & ~a.cz;
    a.cs = a.Y ^ a.cs;
    a.am = a.cs ^ a.am;
    a.am &= ~a.bu;
    a.aq = a.A & ~a.aq;
    a.aq &= ~a.Q;
    a.aq |= a.bu;
    a.aq ^= a.bI;
    a.bI = a.A & a.Y;
    a.bI = a.cE ^ a.bI;
    a.bI = a.Q & ~a.bI;
    a.cs = a.A & a.e;

    a.cs = a.Q & ~a.cs;
    a.cs ^= a.at;
    a.cs &= ~a.bu;
    a.cv = a.A & ~a.cz;
    a.cv = a.e ^ a.cv;
    // These two steps fold cv into b and then b into aw; aw holds this value when the method
    // returns.
    a.b ^= a.cv;
    a.aw ^= a.b;
  }
}
