// Stand-in for an internal type of the old AdMob SDK (no registry serves it): the word state that the five
// Bitsliced* classes read and write.
package com.google.ads;

final class CipherState {
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD,
        aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab,
        ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az,
        b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW,
        bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu,
        bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce,
        cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g,
        h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, wA, wB, wC, wD, wE, wF, wG, wH, wI, wJ, wK, wL,
        wM, wN, wO, wP, wQ, wR, wS, wT, wU, wV, wX, wY, wZ, wa, waA, waB, waC, waD, waE, waF, waG, waH,
        waI, waJ, waK, waL, waM, waN, waO, waP, waQ, waR, waS, waT, waU, waV, waW, waX, waY, waZ, waa,
        wab, wac, wad, wae, wag, wah, wai, waj, wak, wal, wam, wan, wao, wap, waq, war, was, wat, wau,
        wav, waw, wax, way, waz, wb, wbA, wbB, wbC, wbD, wbE, wbF, wbG, wbH, wbI, wbJ, wbK, wbL, wbM,
        wbN, wbO, wbP, wbQ, wbR, wbS, wbT, wbU, wbV, wbW, wbX, wbY, wbZ, wba, wbb, wbc, wbd, wbe, wbf,
        wbg, wbh, wbi, wbj, wbk, wbl, wbm, wbn, wbo, wbp, wbq, wbr, wbs, wbt, wbu, wbv, wbw, wbx, wby,
        wbz, wc, wca, wcb, wcc, wcd, wce, wcf, wcg, wch, wci, wd, we, wf, wg, wi, wj, wk, wl, wm, wn,
        wo, wq, wr, ws, wu, wv, ww, wx, wy, wz, x, y, z;
}
