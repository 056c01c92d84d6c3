/*
 * Keeps one TreeState per layer, keyed by layer number in a sorted map. The constructors can build
 * these states for a run of indices, copy them with a new mask, or derive keyed copies. The copies
 * build new TreeState objects rather than sharing the map.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeMap;

public final class SegmentTree implements Serializable {
    /**
     * Because the field is transient, serialization skips it, and a deserialized tree has a mask
     * of 0.
     */
    public final transient long mask;
    public final TreeMap nodes = new TreeMap<>();

    public SegmentTree(long mask) {
        this.mask = mask;
    }

    /**
     * Returns a new tree with the same mask, where each layer's state is rebuilt together with the
     * given key source.
     */
    public final SegmentTree withKey(KeySource keySource) {
        SegmentTree segmentTree = new SegmentTree(this.mask);
        TreeMap nodes = this.nodes;
        for (Integer layer : (Set<Integer>) nodes.keySet()) {
            segmentTree.nodes.put(layer, new TreeState((TreeState) nodes.get(layer), keySource));
        }
        return segmentTree;
    }

    /**
     * Each layer state is copied through TreeState's copy constructor, and only the mask is
     * replaced.
     */
    public SegmentTree(SegmentTree segmentTree, long mask) {
        for (Integer layer : (Set<Integer>) segmentTree.nodes.keySet()) {
            this.nodes.put(layer, new TreeState((TreeState) segmentTree.nodes.get(layer)));
        }
        this.mask = mask;
    }

    // Builds the state of every layer for the first count indices.
    public SegmentTree(TreeParameters parameters, long count, byte[] firstSeed, byte[] secondSeed) {
        // The mask has the low height bits set. For example, a height of 10 gives 1023.
        this.mask = (1L << parameters.height) - 1L;
        for (long index = 0L; index < count; index += 1L) {
            Integer rootLayer = 0;
            TreeMap nodes = this.nodes;
            LayerParameters layerParameters = parameters.layerParameters;
            int layerHeight = layerParameters.height;
            // The low layerHeight bits of the index pick the leaf, and the rest pick the tree.
            // With layerHeight 2, index 6 gives tree 1 and leaf 2.
            long treeAddress = index >> layerHeight;
            long leafMask = (1L << layerHeight) - 1L;
            int leafIndex = (int) (index & leafMask);
            AddressBuilder addressBuilder = new AddressBuilder(1);
            addressBuilder.treeAddress = treeAddress;
            addressBuilder.treeIndex = leafIndex;
            TreeAddress address = new TreeAddress(addressBuilder);
            int leavesPerLayer = 1 << layerHeight;
            int lastLeaf = leavesPerLayer - 1;
            // The last leaf of each bottom tree gets no update. With 4 leaves, indices 3, 7, 11
            // and so on skip this block.
            if (leafIndex < lastLeaf) {
                // The layer 0 state starts fresh when it is missing or when a new bottom tree
                // begins at leaf 0. After that, every leaf before the last one advances it.
                if ((TreeState) nodes.get(rootLayer) == null || leafIndex == 0) {
                    nodes.put(rootLayer, new TreeState(layerParameters, firstSeed, secondSeed, address));
                }
                TreeState state = (TreeState) nodes.get(0);
                nodes.put(0, new TreeState(state, firstSeed, secondSeed, address));
            }
            for (int layer = 1; layer < parameters.layers; layer++) {
                // The leaf index in this layer is taken from the low bits before the address is
                // shifted. Each higher layer therefore consumes the next layerHeight bits.
                int layerIndex = (int) (treeAddress & leafMask);
                treeAddress >>= layerHeight;
                AddressBuilder layerAddressBuilder = new AddressBuilder(1);
                layerAddressBuilder.layerAddress = layer;
                layerAddressBuilder.treeAddress = treeAddress;
                layerAddressBuilder.treeIndex = layerIndex;
                TreeAddress layerAddress = new TreeAddress(layerAddressBuilder);
                // An upper layer starts fresh when it is missing or at a nonzero multiple of
                // leavesPerLayer^(layer+1). For example, with 4 leaves, layer 1 resets at indices
                // 16, 32 and so on.
                if (nodes.get(layer) == null || index != 0L && index % (long) Math.pow(leavesPerLayer, layer + 1) == 0L) {
                    nodes.put(layer, new TreeState(layerParameters, firstSeed, secondSeed, layerAddress));
                }
                // The state advances when index+1 is a multiple of leavesPerLayer^layer and the
                // position is not the last one. With 4 leaves on layer 1, indices 3 and 7 advance,
                // but 15 does not, because its layerIndex is 3.
                if (layerIndex < lastLeaf && index != 0L && (index + 1L) % (long) Math.pow(leavesPerLayer, layer) == 0L) {
                    TreeState state = (TreeState) nodes.get(layer);
                    nodes.put(layer, new TreeState(state, firstSeed, secondSeed, layerAddress));
                }
            }
        }
    }
}
